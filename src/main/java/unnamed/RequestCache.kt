package unnamed

// Cached responses by request key; poll takes one out if there is one.
interface RequestCache {
    fun poll(key: RequestKey<*>): ResponseFuture?
}
