package unnamed

import android.content.DialogInterface
import java.io.File

/** "Yes" in the delete dialog: the preview's file leaves the pack's previews. */
class DeletePreviewConfirmListener(private val file: File, private val fragment: Step2Fragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.getViewModel().updateFiles { files -> files - file }
    }
}
