package unnamed

import android.content.Context
import android.util.Log

// Records crashes of the ads SDK; here they go to the log.
object CrashReports {
    @JvmStatic
    fun record(context: Context, error: Throwable) {
        Log.e("CrashReports", "crash on the main thread", error)
    }
}
