/*
 * Edits an author's icon, name, color, link and icon height by sending user input to
 * AuthorEditorViewModel and showing the view model's flows back in the views. onCreate registers
 * the image launcher and the fragment-result listeners before any view exists. onViewCreated then
 * wires the input listeners and collects the flows for the life of the view. Color and icon-height
 * text is checked before ColorSaver or IconHeightSaver receives it, and bad input shows an error
 * on its TextInputLayout. Picker requests from the view model open DbAuthorPickerFragment, whose
 * pick returns through the listeners keyed by the companion constants.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentEditorAuthorBinding
import com.zentano.tlpacker.ui.pack_creation.editors.AuthorEditorViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlin.math.max
import kotlin.math.round

class AuthorEditorFragment: PackFragment<AuthorEditorViewModel>(R.layout.fragment_editor_author) {
    override val viewModel: AuthorEditorViewModel by viewModels()
    private val views by FragmentViewBinding(this, FragmentEditorAuthorBinding::bind)
    /**
     * Assigned in onCreate, which runs before onViewCreated, so the icon click listener can always
     * launch it.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val halfSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,requireContext().resources.displayMetrics)
        // Converts 4dp to pixels and clamps the result to at least 1 so the outline radius is
        // never zero, e.g. density 3 gives 12px.
        val roundDimension = max(round(halfSize).toInt(),1)
        views.color.outlineProvider = RoundOutlineProvider(roundDimension)
        // Without clipping, the background color set from colorFlow would fill the full rectangle
        // instead of the provided outline.
        views.color.clipToOutline = true

        views.icon.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }
        views.name.addTextChangedListener(afterTextChanged = {
            viewModel.setName(views.name.getViewText())
        })
        views.color.setOnClickListener {
            ColorPickerWrapper.showColorPicker(this,viewModel.colorFlow.value)
        }
        // The color is checked only when the field loses focus, not on every keystroke, so partly
        // typed hex is not flagged.
        views.colorText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val input = views.colorText.cast<TextInputLayout>()
                val text = views.colorText.getViewText()
                val saver = ColorSaver(input,this)
                if (text.isNotEmpty()) {
                    try {
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse, such as "#12" or "red1", and that case shows the same error as
                        // empty text.
                        saver.set(Color.parseColor(text))
                    } catch (_: IllegalArgumentException) {
                        input.showError(R.string.value_must_be_an_rgb_hex_color)
                    }
                } else {
                    input.showError(R.string.value_must_be_an_rgb_hex_color)
                }
            }
        }
        views.link.addTextChangedListener(afterTextChanged = {
            viewModel.setLink(views.link.getViewText())
        })
        // Checked on every change: "24" is saved, while "", "0", "-3" and "abc" show the
        // positive-number error instead.
        views.iconHeight.addTextChangedListener(afterTextChanged = {
            val input = views.iconHeight.cast<TextInputLayout>()
            val text = views.iconHeight.getViewText()
            val saver = IconHeightSaver(input,this)
            val number = text.toIntOrNull()
            if (number != null && number > 0) {
                saver.set(number)
            } else {
                input.showError(R.string.value_must_be_a_positive_number)
            }
        })
        views.fillFromSaved.setOnClickListener {
            viewModel.fillFromSaved()
        }
        views.saveAsNew.setOnClickListener {
            viewModel.saveAsNew()
        }
        views.saveToExisting.setOnClickListener {
            viewModel.openSavedSelector()
        }
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed even if
        // the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.iconFileFlow.collectingFlowOf { file ->
                val drawable = if (file.exists()) {
                    ImageFormatDetector.decode(this@AuthorEditorFragment.resources,file)
                } else {
                    val context = requireContext()
                    // mutate() gives this drawable its own state, so the tint below does not
                    // change other users of the same resource.
                    val drawable = context.getDrawableCompat(R.drawable.default_file_icon)!!.mutate()
                    val typedValue = TypedValue()
                    // resolveRefs is true, so typedValue.data holds the resolved color of the
                    // theme's primary color.
                    context.theme.resolveAttribute(R.attr.colorPrimary,typedValue,true)
                    drawable.setTint(typedValue.data)
                    drawable
                }
                views.icon.setImageDrawable(drawable)
            },
            viewModel.nameFlow.collectingFlowOf {
                views.name.setViewText(it)
            },
            viewModel.colorFlow.collectingFlowOf {
                views.color.setBackgroundColor(it)
                // Writes #RRGGBB in lowercase and drops alpha, e.g. red 10, green 128, blue 255
                // become "#0a80ff"; padStart keeps single-digit channels two characters wide.
                views.colorText.setViewText(
                    "#${Integer.toHexString(Color.red(it)).padStart(2,'0')}${Integer.toHexString(Color.green(it)).padStart(2,'0')}${
                    Integer.toHexString(Color.blue(it)).padStart(2,'0')}"
                )
            },
            viewModel.linkFlow.collectingFlowOf {
                views.link.setViewText(it)
            },
            viewModel.iconHeightFlow.collectingFlowOf {
                views.iconHeight.update(it)
            },
            viewModel.hasAuthors.collectingFlowOf {
                // Both buttons depend on saved authors existing, so they are hidden (GONE) when
                // there are none.
                views.fillFromSaved.visibility = if (it) View.VISIBLE else View.GONE
                views.saveToExisting.visibility = if (it) View.VISIBLE else View.GONE
            }
        )
        // "Fill from saved" and "save to existing" open the saved-author picker; its pick comes
        // back as the fragment result under the same key (see onCreate).
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.pickerRequests.collectingFlowOf { key ->
                DbAuthorPickerFragment().apply { arguments = bundleOf("request_key" to key) }.show(parentFragmentManager, key)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only PNG, WebP and GIF are offered, and a null result, such as a cancelled pick, is
        // ignored.
        pickImageLauncher = registerForActivityResult(MimeTypeContract(arrayOf("image/png","image/webp","image/gif"))) {
            viewModel.pickImage(it ?: return@registerForActivityResult)
        }
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least STARTED; the picked value is read from the bundle under the same key.
        parentFragmentManager.setFragmentResultListener(FILL_FROM_SAVED_KEY,this) { _, results ->
            viewModel.fillFromSavedCallback(results.unboxParcelableExtra(FILL_FROM_SAVED_KEY))
        }
        parentFragmentManager.setFragmentResultListener(SAVE_TO_EXISTING_KEY,this) { _, results ->
            viewModel.saveToExistingCallback(results.unboxParcelableExtra(SAVE_TO_EXISTING_KEY))
        }
    }

    companion object {
        private const val FILL_FROM_SAVED_KEY = "fill_from_saved"
        private const val SAVE_TO_EXISTING_KEY = "save_to_existing"
    }
}
