package unnamed

import android.content.Context

// Ads SDK utilities, only as far as the ads files call them.
interface AdUtilities {
    fun getUserAgent(context: Context, version: String): String?
}
