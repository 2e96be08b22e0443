package unnamed

import android.content.Context

// Ads SDK flags that MainThreadExecutor reads.
object AdsFlags {
    @JvmField
    var MAIN_THREAD_CRASH_REPORTING: ConfigFlag<Boolean>? = null

    /** Whether the SDK's initialization may run this session (the banner code reads it); on by default. */
    @JvmField
    val initializationFlag = AdsFlag("initialization_enabled", true)

    /** Loads the flags' values; the Mobile Ads stand-in has none beyond the defaults. */
    @JvmStatic
    fun initialize(context: Context) {
    }
}
