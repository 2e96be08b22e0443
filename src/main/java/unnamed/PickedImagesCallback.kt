package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zentano.tlpacker.R
import java.io.File

/**
 * Copies each picked image to a temp file and appends them all to the previews. If one cannot be
 * read, the error is shown and none is added. (The same as SwitchCallback's Step2Fragment branch,
 * which does not compile yet.)
 */
class PickedImagesCallback(private val fragment: Step2Fragment) : ActivityResultCallback<List<@JvmSuppressWildcards Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        val resolver = fragment.requireContext().contentResolver
        val files = ArrayList<File>(result.size)
        for (uri in result) {
            val stream = try {
                resolver.openInputStream(uri)!!
            } catch (e: Exception) {
                MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(R.string.error)
                    .setMessage(fragment.getString(R.string.unable_to_use_file_error, e.localizedMessage)).show()
                return
            }
            val file = fragment.tempDirectoryProvider.createTempFile()
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
            files.add(file)
        }
        fragment.getViewModel().onEvent(ImportImagesEvent(files))
    }
}
