package unnamed

import com.google.android.gms.ads.AdError

// Makes the error an ad listener is told about.
object AdErrors {
    @JvmStatic
    fun create(code: Int, message: String?, cause: AdError?) = AdError(code, message)
}
