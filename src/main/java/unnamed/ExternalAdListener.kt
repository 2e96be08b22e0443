package unnamed

// The app's own listener of an interstitial ad, when it gives one.
interface ExternalAdListener
