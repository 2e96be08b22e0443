package unnamed

import android.content.DialogInterface

// Forwards the offline dialog's cancel to its cancel listener; the forward itself is not here.
class CancelForwardingListener(val listener: CancelListener?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {}
}
