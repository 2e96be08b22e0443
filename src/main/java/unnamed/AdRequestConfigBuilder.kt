package unnamed

// Holds the parts of an interstitial request and builds its configuration.
class AdRequestConfigBuilder {
    @JvmField
    var adUnitId: String? = null

    @JvmField
    var adSize: AdSizeInfo? = null

    @JvmField
    var request: AdRequestInfo? = null

    fun build() = AdRequestConfig()
}
