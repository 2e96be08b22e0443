package unnamed

import android.view.View

/** The add button of step 2: opens the picker for any number of images. */
class AddMultipleClickListener(private val fragment: Step2Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.filePickerLauncher.launch("image/*")
    }
}
