package unnamed

import android.util.Log

// Logs errors of the ads SDK.
object ErrorLogger {
    @JvmStatic
    fun log(message: String?, cause: Throwable?) {
        Log.e("Ads", message, cause)
    }
}
