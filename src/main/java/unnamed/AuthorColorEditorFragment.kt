/*
 * A colour-picking screen for one author, with three seek bars that each edit one component; a
 * user move on any bar is sent to the view model's setColor. The author-name and colour flows are
 * collected for the view's lifetime, and each colour they emit repaints the swatch and is pushed
 * back into every bar.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.editors.AuthorColorEditorViewModel
import kotlinx.coroutines.flow.onEach

/** Picks the colour of the author at "author_index" with red, green and blue bars. */
class AuthorColorEditorFragment : PackFragment<AuthorColorEditorViewModel>(R.layout.fragment_editor_author_color) {
    override val viewModel: AuthorColorEditorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swatch = view.requireViewById<View>(R.id.color)
        // zip pairs each id with the Component at the same position in values() and stops at the
        // shorter list.
        val bars = listOf(R.id.red, R.id.green, R.id.blue).zip(IntegerRGBColor.Component.values()).map { (id, component) ->
            view.requireViewById<RGBColorSeekBar>(id).also { bar ->
                bar.component = component
                bar.onColorPicked = { viewModel.setColor(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.authorName.onEach { view.requireViewById<TextView>(R.id.author_name).text = it },
            viewModel.color.onEach { color ->
                swatch.setBackgroundColor(color.colorInt)
                // Each bar gets the result of its own clone() call rather than the emitted
                // instance. Setting pickedColor from code changes progress with fromUser false, so
                // it does not call onColorPicked back.
                bars.forEach { it.pickedColor = color.clone() }
            }
        )
    }
}
