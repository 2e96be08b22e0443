package unnamed

// A loaded interstitial ad.
interface InterstitialAd
