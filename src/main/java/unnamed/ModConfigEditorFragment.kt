/*
 * Edits one mod entry through ModConfigEditorViewModel. The switch pushes its state to the view
 * model, and the view model's id and enabled flows are drawn back into the views while the view
 * exists. Saving goes through a create-document launcher, which hands the chosen Uri to
 * saveToFile.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentConfigEditorModBinding
import com.zentano.tlpacker.ui.pack_creation.editors.ModConfigEditorViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.onEach

/** Editor of a mod entry: shows its id, switches it on and off; save to file. */
open class ModConfigEditorFragment : BaseFragment(R.layout.fragment_config_editor_mod) {
    private val views by FragmentViewBinding(this, FragmentConfigEditorModBinding::bind)
    private val viewModel: ModConfigEditorViewModel by viewModels()

    private lateinit var fileLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment is started, so it cannot move into a
        // click handler. A cancelled picker passes null to saveToFile.
        fileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/zip"), viewModel::saveToFile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.enabled.setOnCheckedChangeListener { _, isChecked -> viewModel.setEnabled(isChecked) }
        // The suggested file name is the current mod id plus .zip; a null id gives "null.zip".
        views.saveToFile.setOnClickListener { fileLauncher.launch("${viewModel.modIdFlow.value}.zip") }
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed
        // while the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.modIdFlow.onEach { views.modId.textString = it?.toString().orEmpty() },
            viewModel.enabledFlow.onEach { if (views.enabled.isChecked != it) views.enabled.isChecked = it },
        )
    }

    companion object
}
