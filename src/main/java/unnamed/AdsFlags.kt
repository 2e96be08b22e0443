package unnamed

// Ads SDK flags that MainThreadExecutor reads.
object AdsFlags {
    @JvmField
    var MAIN_THREAD_CRASH_REPORTING: ConfigFlag<Boolean>? = null
}
