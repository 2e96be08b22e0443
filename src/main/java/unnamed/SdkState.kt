package unnamed

import android.content.Context

// Ads SDK state: the context it was started with.
class SdkState {
    @JvmField
    var context: Context? = null
}
