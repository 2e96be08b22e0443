package unnamed

// Parameters of one interstitial load: the ad size.
class InterstitialLoadParams : LoadParams {
    @JvmField
    var adSize: AdSizeInfo? = null
}
