package unnamed

import android.util.Log

// Logs errors of the banner loader.
object AdLog {
    @JvmStatic
    fun error(message: String) {
        Log.e("Ads", message)
    }
}
