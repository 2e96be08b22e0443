package unnamed

// Ads SDK runtime objects that ProviderFactory reads.
object AdsRuntime {
    @JvmField
    var clock: Any? = null

    @JvmField
    var utilities: AdUtilities? = null
}
