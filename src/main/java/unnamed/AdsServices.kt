package unnamed

// Ads SDK shared services, only those the ads files read.
object AdsServices {
    @JvmField
    var utilities: AdUtilities? = null

    @JvmField
    val sdkState = SdkState()

    @JvmField
    var clock: Any? = null

    @JvmField
    var urlLauncher: UrlLauncher? = null
}
