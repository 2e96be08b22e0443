package unnamed

// Takes the result of an interstitial load to the load's callback.
class InterstitialLoadCallback(
    val loader: InterstitialAdLoader,
    val callback: AdLoadCallback<in InterstitialAd>,
    val component: InterstitialComponent,
)
