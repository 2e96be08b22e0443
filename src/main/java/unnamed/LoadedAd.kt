package unnamed

// Ads SDK loaded ad, only as far as AdRequestHolder names it.
interface LoadedAd
