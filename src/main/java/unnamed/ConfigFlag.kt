package unnamed

// A configuration flag and its current value.
interface ConfigFlag<T> {
    fun get(): T
}
