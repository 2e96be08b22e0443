package unnamed

import android.util.Log

// Logs errors of the offline-ad dialog.
object AdsLog {
    @JvmStatic
    fun error(message: String, cause: Throwable) {
        Log.e("Ads", message, cause)
    }
}
