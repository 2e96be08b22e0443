package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.io.File

/**
 * A row button of the authors list: edit (0) or delete (1) the row. The row acts on its holder's
 * position at the time of the click; position, captured when the row was bound, is used only
 * while the row is not in the list (a row moved by the list's diff is not bound again).
 */
class AuthorItemClickListener(
    private val adapter: AuthorsFragment.AuthorsAdapter,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val list = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()
        val current = list?.findContainingViewHolder(view)?.bindingAdapterPosition ?: position
        if (current == RecyclerView.NO_POSITION) return
        (if (action == 0) adapter.onEditClick else adapter.onDeleteClick).invoke(current)
    }
}

/** The add button: appends a new author with a palette colour and opens its editor. */
class OnClickListenerAdapter(private val fragment: AuthorsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = fragment.viewModel
        val index = model.authors.value.size
        val color = model.colors[index % model.colors.size]
        model.updateItems { it + AuthorItem(File(""), "", color, "", 70) }
        model.stepEvents.tryEmit(index)
    }
}

/** "Yes" of the delete question: removes the author at index. */
class OnClickListenerImpl(private val fragment: AuthorsFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.updateItems(ListRemoveAt(index) as (List<AuthorItem>) -> List<AuthorItem>)
        fragment.viewModel.stepState.value = null
    }
}

/** "No" of the delete question. */
class NegativeButtonClickListener(private val fragment: AuthorsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.stepState.value = null
    }
}

/** The delete question closed some other way. */
class OnDismissListenerImpl(private val fragment: AuthorsFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.viewModel.stepState.value = null
    }
}

/** Writes a checked colour from the hex field to the author. */
class ColorSaver(private val input: TextInputLayout, private val fragment: AuthorEditorFragment) {
    fun set(color: Int) {
        input.error = null
        fragment.viewModel.setColor(color)
    }
}

/** Writes a checked icon height to the author. */
class IconHeightSaver(private val input: TextInputLayout, private val fragment: AuthorEditorFragment) {
    fun set(height: Int) {
        input.error = null
        fragment.viewModel.setIconHeight(height)
    }
}

/** Rounds a view's corners by radius pixels. */
class RoundOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}

/** Opens the colour picker of the author being edited. */
object ColorPickerWrapper {
    fun showColorPicker(fragment: AuthorEditorFragment, color: Int) {
        AuthorColorEditorFragment().apply {
            arguments = bundleOf("author_index" to fragment.requireArguments().getInt("author_index"))
        }.show(fragment.parentFragmentManager, AuthorColorEditorFragment::class.qualifiedName)
    }
}

/** Picks content of one of mimeTypes. */
class MimeTypeContract(private val mimeTypes: Array<String>) : ActivityResultContracts.GetContent() {
    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
}
