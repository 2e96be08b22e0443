package unnamed

// Provides a value in the future.
interface AsyncProvider<T> {
    fun provide(): ResultFuture<T>
}
