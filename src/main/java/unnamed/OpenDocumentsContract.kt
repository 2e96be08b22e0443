package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/** Picks one or more files of the given MIME types; the launch input is the picker's own type filter (any type). */
class OpenDocumentsContract(private val mimeTypes: Array<String>) : ActivityResultContracts.GetMultipleContents() {
    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
}
