package unnamed

import android.util.Log

// Logs errors of the interstitial loader.
object AdLogger {
    @JvmStatic
    fun logError(message: String) {
        Log.e("Ads", message)
    }
}
