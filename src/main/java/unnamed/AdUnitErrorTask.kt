package unnamed

// The failure of an interstitial load without an ad unit ID, run on the loader's executor; the
// report itself is not here.
class AdUnitErrorTask(val loader: InterstitialAdLoader) : Runnable {
    override fun run() {}
}
