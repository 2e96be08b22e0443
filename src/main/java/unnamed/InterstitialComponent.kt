package unnamed

// The component of one interstitial load; it gives the load's pipeline.
interface InterstitialComponent {
    fun requestPipeline(): AdRequestPipeline<InterstitialAd>
}
