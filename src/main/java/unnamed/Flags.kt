package unnamed

// Flags that InterstitialAdLoader reads.
object Flags {
    @JvmField
    var PROPAGATE_REQUEST_FLAG: Flag<Boolean>? = null

    @JvmField
    var USE_REDUCED_LISTENERS: Flag<Boolean>? = null
}
