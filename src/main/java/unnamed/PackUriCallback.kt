package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.zentano.tlpacker.ui.main.MainViewModel

/** Hands the picked pack (null when the picker was cancelled) to the main view model. */
internal class PackUriCallback(private val viewModel: MainViewModel) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) = viewModel.onLoadExistingPack(result)
}
