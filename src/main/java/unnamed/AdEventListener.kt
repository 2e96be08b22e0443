package unnamed

// Listener of an interstitial ad's events.
interface AdEventListener
