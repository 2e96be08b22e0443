package unnamed

// Hands a done interstitial result to its load callback; the hand-over itself is not here.
class FutureCallbackRunner(val result: PendingResult<*>, val callback: InterstitialLoadCallback) : Runnable {
    override fun run() {}
}
