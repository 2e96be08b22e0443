/*
 * Shows the saved authors' names in a plain list and returns the tapped author as a fragment
 * result, then dismisses itself.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.editors.DbAuthorPickerViewModel
import kotlinx.coroutines.flow.onEach

/** Lists the saved authors; the one picked goes back as the fragment result "request_key". */
class DbAuthorPickerFragment : PackFragment<DbAuthorPickerViewModel>(R.layout.fragment_db_author_picker) {
    override val viewModel: DbAuthorPickerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<ListView>(R.id.authors)
        // Shared by the collector and the click listener, so a click reads the same list that
        // filled the adapter; before the first emission there are no rows to click.
        var authors = emptyList<AuthorEntity>()
        list.setOnItemClickListener { _, _, position, _ ->
            setFragmentResult(viewModel.requestKey, bundleOf(viewModel.requestKey to authors[position]))
            dismiss()
        }
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.authors.onEach {
                authors = it
                list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, it.map(AuthorEntity::name))
            }
        )
    }
}
