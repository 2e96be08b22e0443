package unnamed

import android.view.View
import android.view.ViewTreeObserver

// Watches layout changes of a view for GlobalLayoutAttacher.
class LayoutWatcher {
    companion object {
        // Hands on to the view's ViewTreeObserver.
        @JvmStatic
        fun register(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) = view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
