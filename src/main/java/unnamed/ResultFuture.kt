package unnamed

// The future result of a banner load.
interface ResultFuture<V> {
    fun isDone(): Boolean
}
