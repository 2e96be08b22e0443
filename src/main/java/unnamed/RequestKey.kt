package unnamed

// Identifies an ad request in the preloader's queue and cache.
class RequestKey<T>(
    @JvmField val source: T,
    @JvmField val type: Any?,
    @JvmField val slot: Any?,
    @JvmField val version: Any?,
    @JvmField val settings: Any?,
    @JvmField val extras: Any?,
    @JvmField val info: RequestInfo?,
)
