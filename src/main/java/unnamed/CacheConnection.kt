package unnamed

// Connection to the ads cache service: its lock, client and service.
abstract class CacheConnection {
    @JvmField
    val lock = Any()

    @JvmField
    var client: CacheServiceClient? = null

    @JvmField
    var service: CacheService? = null

    abstract fun disconnect()
}
