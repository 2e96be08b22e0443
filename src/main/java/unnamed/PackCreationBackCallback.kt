package unnamed

import androidx.activity.OnBackPressedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity

// Back and up first close a screen shown over the pager (the tag list); else they leave the pack
// being edited once the user confirms.
class PackCreationBackCallback(private val activity: PackCreationActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0) return fragments.popBackStack()
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { _, _ -> activity.finish() }
            .setNegativeButton(R.string.no, null)
            .show()
    }
}
