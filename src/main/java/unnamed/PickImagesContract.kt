package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/** Picks any number of files of the given types; the input is the general type shown by the picker (all images, say). */
class PickImagesContract(private val mimeTypes: Array<String>) : ActivityResultContracts.GetMultipleContents() {
    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
}
