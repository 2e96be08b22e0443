package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.zentano.tlpacker.ui.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Imports the saved authors of the chosen file on the IO dispatcher, since the DAO blocks. A
 * failure shows as an Error state.
 */
fun SettingsViewModel.onLoadAuthorsFileChosen(uri: Uri) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            SettingsViewModel.importAuthors(this@onLoadAuthorsFileChosen, context.contentResolver.requireInputStream(uri))
        } catch (e: Exception) {
            uiState.value = SettingsViewModel.UiState.Error(e)
        }
    }
}
