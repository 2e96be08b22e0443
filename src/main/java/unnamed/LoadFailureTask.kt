package unnamed

// The failure of a banner load that could not start, run on the loader's executor; the report
// itself is not here.
class LoadFailureTask(val loader: BannerAdLoader) : Runnable {
    override fun run() {}
}
