package unnamed

// What an earlier load step gives: a preloaded response if there is one, the request info and extras.
class RequestResult(
    @JvmField val preloaded: Any?,
    @JvmField val info: RequestInfo?,
    @JvmField val extras: Any?,
)
