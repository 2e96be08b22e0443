package unnamed

// Wraps a provider so that its instance is made once; UNINITIALIZED marks "not made yet".
class CachingProvider<T>(val provider: DependencyProvider<T>) : DependencyProvider<T> {
    companion object {
        @JvmField
        val UNINITIALIZED = Any()
    }
}
