package unnamed

import android.app.KeyguardManager
import android.os.PowerManager
import android.view.View

// View helpers of the ads SDK.
class ViewUtils {
    companion object {
        // A view is visible when it is shown, the screen is on and the device is not locked.
        @JvmStatic
        fun isVisible(view: View, powerManager: PowerManager?, keyguardManager: KeyguardManager?): Boolean =
            view.isShown && powerManager?.isInteractive != false && keyguardManager?.isKeyguardLocked != true
    }
}
