/*
 * Binds the view model's prefix and suffix flows to two text fields in both directions: typing
 * writes to mutablePrefix and mutableSuffix, and each emission writes back to the fields. Saving
 * to a file goes through a create-document launcher whose result goes to saveToFile, and the entry
 * itself is saved only when the dialog is cancelled.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentConfigEditorAudioBinding
import com.zentano.tlpacker.ui.pack_creation.editors.AudioConfigEditorViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.onEach

/** Editor of an audio entry: prefix and name, saved when the dialog is closed; save to file. */
open class AudioConfigEditorFragment : BaseFragment(R.layout.fragment_config_editor_audio) {
    private val views by FragmentViewBinding(this, FragmentConfigEditorAudioBinding::bind)
    private val viewModel: AudioConfigEditorViewModel by viewModels()

    private lateinit var fileLauncher: ActivityResultLauncher<String>

    // The detected file type: 0 is MP3, anything else Ogg.
    private val extension get() = if (viewModel.fileType == 0) "mp3" else "ogg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // is created; the MIME type is fixed here from fileType, so the view model must know the
        // type already.
        fileLauncher = registerForActivityResult(
            ActivityResultContracts.CreateDocument(if (extension == "mp3") "audio/mpeg" else "audio/ogg"),
            viewModel::saveToFile
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.prefix.setAdapter(StringListAdapter(requireContext(), viewModel.prefixOptions.value))
        views.prefix.doAfterTextChanged { viewModel.mutablePrefix.value = views.prefix.textString }
        views.entryName.doAfterTextChanged { viewModel.mutableSuffix.value = views.entryName.textString }
        // The suggested name is the suffix plus the extension: suffix "theme" with fileType 0
        // gives "theme.mp3".
        views.saveToFile.setOnClickListener { fileLauncher.launch("${viewModel.suffix.value}.$extension") }
        // The prefix field is rewritten only when its text differs, so an echo of the user's own
        // typing does not reset the text and fire the listener again; false keeps the suggestion
        // list from filtering.
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.prefix.onEach { if (views.prefix.textString != it) views.prefix.setText(it, false) },
            viewModel.suffix.onEach { views.entryName.textString = it },
        )
    }

    /**
     * save is called only here, so closing the dialog by cancelling is what stores the edits.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.save()
    }

    companion object
}
