/*
 * Makes back ask for confirmation before leaving pack creation. Only yes finishes the activity; no
 * just closes the dialog and the pack stays open.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity

// Back and up leave the pack being edited once the user confirms.
class PackCreationBackCallback(private val activity: PackCreationActivity) : BackPressCallback(true) {
    override fun handleOnBackPressed() {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.leave_pack_creation)
            .setPositiveButton(R.string.yes) { _, _ -> activity.finish() }
            .setNegativeButton(R.string.no, null)
            .show()
    }
}
