package unnamed

// Callback of one interstitial load.
interface AdLoadCallback<T>
