/*
 * Keeps the name field and the view model's translation name in step both ways, and saves the
 * entry as a JSON document where the user chooses.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentConfigEditorTranslationBinding
import com.zentano.tlpacker.ui.pack_creation.editors.TranslationConfigEditorViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.onEach

/** Editor of a translation entry: its name; save to file. */
open class TranslationConfigEditorFragment : BaseFragment(R.layout.fragment_config_editor_translation) {
    private val views by FragmentViewBinding(this, FragmentConfigEditorTranslationBinding::bind)
    private val viewModel: TranslationConfigEditorViewModel by viewModels()

    private lateinit var fileLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the result API needs registration before the fragment
        // starts; the picked Uri, or null on cancel, goes to saveToFile.
        fileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"), viewModel::saveToFile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.entryName.doAfterTextChanged { viewModel.setName(views.entryName.textString) }
        // A name of German suggests German.json as the file name.
        views.saveToFile.setOnClickListener { fileLauncher.launch("${viewModel.translationName.value}.json") }
        // Echoes of the field's own edits come back here; textString skips equal text, so the
        // cursor stays put and no further change fires.
        viewLifecycleOwner.lifecycleScope.launchAll(viewModel.translationName.onEach { views.entryName.textString = it })
    }

    companion object
}
