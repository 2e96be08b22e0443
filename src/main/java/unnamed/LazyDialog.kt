package unnamed

import android.app.Dialog

// A dialog made by its factory when first shown, and dropped when hidden.
class LazyDialog(private val factory: () -> Dialog) {
    private var dialog: Dialog? = null

    fun setShowing(showing: Boolean) {
        if (!showing) dismiss()
        else if (dialog == null) dialog = factory()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
