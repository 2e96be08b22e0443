package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Step 3 list: one category row opens that category's files. */
class SectionClickListener(
    private val adapter: Step3Fragment.SectionsAdapter,
    private val item: Step3Fragment.SectionsAdapter.Item,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(item.category)
    }
}

/** 0: the add button opens the category's picker (a folder for mods); 1: the search button. */
class FabClickListener(private val fragment: Step3ModifiedFilesFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            fragment.viewModel.isSearchActive.value = true
        } else if (fragment.viewModel.category == ResourceType.Mod) {
            fragment.getContentLauncher.launch(null)
        } else {
            fragment.openDocumentLauncher.launch(fragment.mimeTypes)
        }
    }
}

/** 0: picked documents; 1: a picked folder; 2: the search field closed. */
class Step3FragmentCallbacks(private val fragment: Step3ModifiedFilesFragment, private val type: Int) :
    ActivityResultCallback<Any?>, SearchView.OnCloseListener {

    override fun onActivityResult(result: Any?) {
        val uris = when (type) {
            0 -> (result as List<*>?).orEmpty().filterIsInstance<Uri>()
            else -> listOfNotNull(result as Uri?)
        }
        fragment.viewModel.onFilesPicked(uris)
    }

    override fun onClose(): Boolean {
        fragment.viewModel.searchQuery.value = ""
        fragment.viewModel.isSearchActive.value = false
        return true
    }
}

/** Yes in the "are you sure" dialog removes the file from the pack. */
class DeleteFileClickListener(private val fragment: Step3ModifiedFilesFragment, private val file: PackFile) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.deleteFile(file)
    }
}

class CommonPrefixTextWatcher(private val fragment: Step3ModifiedFilesFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.commonPrefix.value = s?.toString().orEmpty()
    }
}

/** OK adds the picked files with the prefix; cancel drops them. */
class CommonPrefixConfirmListener(private val fragment: Step3ModifiedFilesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.viewModel.onCommonPrefixConfirmed()
        } else {
            fragment.viewModel.onCommonPrefixCancelled()
        }
    }
}

class ScopeCancelListener(private val scope: CoroutineScope) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        scope.cancel()
    }
}

class CommonPrefixSuggestionsAction(
    private val binding: DialogCommonPrefixBinding,
    private val fragment: Step3ModifiedFilesFragment,
) : suspend (List<String>) -> Unit {
    override suspend fun invoke(suggestions: List<String>) {
        binding.entryName.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, suggestions))
    }
}

class CommonPrefixTextAction(private val binding: DialogCommonPrefixBinding) : suspend (String) -> Unit {
    override suspend fun invoke(prefix: String) {
        if (binding.entryName.text.toString() != prefix) {
            binding.entryName.setText(prefix, false)
        }
    }
}

/** Hides the button while the list scrolls down and shows it again on the way up. */
class HideFabOnScrollListener(private val button: FloatingActionButton) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) button.hide() else if (dy < 0) button.show()
    }
}
