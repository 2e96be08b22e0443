package unnamed

import android.view.View
import android.view.ViewTreeObserver

// Watches layout changes of a view for GlobalLayoutAttacher.
interface LayoutWatcher {
    fun register(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener)
}
