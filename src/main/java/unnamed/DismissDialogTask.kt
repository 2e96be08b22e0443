package unnamed

import android.app.AlertDialog
import java.util.Timer
import java.util.TimerTask

// Dismisses the offline confirmation dialog when its time is up, and stops the timer.
class DismissDialogTask(val dialog: AlertDialog, val timer: Timer, val cancelListener: CancelListener?) : TimerTask() {
    override fun run() {
        dialog.dismiss()
        timer.cancel()
    }
}
