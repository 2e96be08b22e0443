package unnamed

// The ads SDK component: the request state and the builder of interstitial components.
interface AdsComponent {
    fun adRequestState(): AdRequestState

    fun interstitialBuilder(): InterstitialComponentBuilder
}
