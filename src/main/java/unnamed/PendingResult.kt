package unnamed

// The pending result of an interstitial load.
interface PendingResult<V> {
    fun isDone(): Boolean
}
