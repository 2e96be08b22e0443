package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity
import kotlinx.coroutines.launch

// Type 0: the document chosen for export; type 1: the title of each step's tab.
class PackCreationCallback(private val activity: PackCreationActivity, private val type: Int) :
    ActivityResultCallback<Uri?>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val viewModel = activity.viewModel
        activity.lifecycleScope.launch {
            // While ads are enabled the pack is saved only after the rewarded ad.
            if (viewModel.adReady.value) viewModel.exportPackCoroutine(activity, uri)
            else viewModel.exportPack(uri)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(stepTitles[position])
    }

    private companion object {
        val stepTitles = intArrayOf(R.string.step_info, R.string.step_previews, R.string.step_files, R.string.step_authors)
    }
}
