package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Step 3 list: a category row opens that category's files. */
class SectionClickListener(
    private val adapter: Step3Fragment.SectionsAdapter,
    private val item: Step3Fragment.SectionsAdapter.Item,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick.invoke(item.category)
    }
}

/** 0: the add button opens the category's picker (a folder for mods); 1: the search button opens the search field. */
class FabClickListener(private val fragment: Step3ModifiedFilesFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            fragment.viewModel.isSearchActive.value = true
        } else if (fragment.viewModel.category == ResourceType.Mod) {
            fragment.openTreeLauncher.launch(null)
        } else {
            fragment.openDocumentLauncher.launch("*/*")
        }
    }
}

/** 0: the picked documents; 1: the picked folder; 2: the search field closed. */
class Step3FragmentCallbacks<T>(private val fragment: Step3ModifiedFilesFragment, private val type: Int) :
    ActivityResultCallback<T>, SearchView.OnCloseListener {

    override fun onActivityResult(result: T) {
        val uris = if (type == 0) (result as List<*>?).orEmpty().filterIsInstance<Uri>() else listOfNotNull(result as Uri?)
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

/** The typed common prefix goes to the view model. */
class CommonPrefixTextWatcher(private val fragment: Step3ModifiedFilesFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.commonPrefix.value = s?.toString().orEmpty()
    }
}

/** OK adds the picked files with the typed prefix. */
class CommonPrefixConfirmListener(private val fragment: Step3ModifiedFilesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.onCommonPrefixConfirmed()
    }
}

/** Cancel drops the picked files: nothing is added. */
class CommonPrefixCancelListener(private val fragment: Step3ModifiedFilesFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.onCommonPrefixCancelled()
    }
}

/** Ends the prefix dialog's collectors when it is dismissed. */
class ScopeCancelListener(private val scope: CoroutineScope) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        scope.cancel()
    }
}

/** The prefix suggestions become the drop-down of the prefix field. */
class CommonPrefixSuggestionsAction(
    private val binding: DialogCommonPrefixBinding,
    private val fragment: Step3ModifiedFilesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<String>) -> Unit {
    override suspend fun invoke(suggestions: List<String>) {
        binding.entryName.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, suggestions))
    }
}

/** The view model's prefix is shown in the field unless the field already holds it. */
class CommonPrefixTextAction(
    private val binding: DialogCommonPrefixBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (String) -> Unit {
    override suspend fun invoke(prefix: String) {
        if (binding.entryName.text.toString() != prefix) {
            binding.entryName.setText(prefix, false)
        }
    }
}

/** The add and search buttons hide while the list scrolls down and show again on the way up. */
class HideFabOnScrollListener(button: FloatingActionButton) : FabScrollListener(button)
