package unnamed

// Flags that the config suppliers read.
object ConfigKeys {
    @JvmField
    var LONG_KEY: ConfigFlag<Long>? = null
}
