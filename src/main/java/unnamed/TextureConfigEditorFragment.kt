/*
 * Edits one texture entry of the current pack session. Text fields, dropdowns and switches write
 * user input into the view model's mutable values, while flows from the view model push adapter
 * lists, field values and visibility back into the views. Numeric fields are parsed on every edit,
 * and only accepted numbers reach the view model; a rejected entry shows an error on the enclosing
 * TextInputLayout and leaves the last accepted value in place. When onCancel runs, save() reads
 * the view model values, builds the entry name from the category and replaces the texture at
 * textureIndex in the session pack. The save-to-file launcher is registered in onCreate, before
 * the button that launches it is wired in onViewCreated.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentConfigEditorTextureBinding
import com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel
import com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel.TextureCategory
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.onEach

/**
 * A fragment for configuring sprites (textures).
 */
open class TextureConfigEditorFragment : BaseFragment(R.layout.fragment_config_editor_texture) {
    companion object

    private val viewModel by viewModels<TextureConfigEditorViewModel>()

    private val views by FragmentViewBinding(this, FragmentConfigEditorTextureBinding::bind)

    /**
     * This is assigned in onCreate, so launching it before onCreate has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileLauncher: ActivityResultLauncher<String>

    /**
     * The listeners are attached before the flows are collected. When a flow below changes a
     * field's text, the matching listener also runs and writes the value back into the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A label missing from categoryLabels throws here. The labels offered by categoryLabelList
        // and those set by categoryLabelFlow must therefore match its values exactly.
        views.type.addTextChangedListener(afterTextChanged = {
            val label = views.type.textOf()
            // Map the selected label back to its category
            val category = viewModel.categoryLabels.entries.firstOrNull { it.value == label }?.key
                    ?: throw IllegalArgumentException("Unknown visual type: `$label`")
            viewModel.category.value = category
        })
        views.prefix.addTextChangedListener(afterTextChanged = {
            viewModel.subfolderPrefix.value = views.prefix.textOf()
        })
        views.entryName.addTextChangedListener(afterTextChanged = {
            viewModel.baseName.value = views.entryName.textOf()
        })
        // Any integer is accepted here, including zero and negatives, unlike the frame fields. For
        // example, "12" stores 12 and clears the error, while "" or "1a" shows the error and keeps
        // the previous selectedIndex. The cast assumes the edit text sits two levels below its
        // TextInputLayout, and it fails with ClassCastException otherwise.
        views.elementId.addTextChangedListener(afterTextChanged = {
            val elementId = views.elementId
            val layout = elementId.parent.parent as TextInputLayout
            val text = elementId.textOf()
            val update = { value: Int ->
                layout.error = null
                viewModel.selectedIndex.value = value
            }
            val number = text.toIntOrNull()
            if (number != null) {
                update(number)
            } else {
                layout.showError(R.string.value_must_be_a_number, true)
            }
        })
        views.animated.setOnCheckedChangeListener { _, isChecked ->
            viewModel.animated.value = isChecked
        }
        // This switch is bound to applyOriginalSize in both directions, together with applyOriginalSizeFlow below.
        views.applyOriginalSize.setOnCheckedChangeListener { _, isChecked ->
            viewModel.applyOriginalSize.value = isChecked
        }
        // When the field is cleared while typing, an error appears but the old count stays in the
        // view model, so save() uses the last valid number.
        views.horizontalFrames.addTextChangedListener {
            val horizontalFrames = views.horizontalFrames
            val layout = horizontalFrames.parent.parent as TextInputLayout
            val text = horizontalFrames.textOf()
            val update = { value: Int ->
                layout.error = null
                viewModel.horizontalFrames.value = value
            }
            val number = text.toIntOrNull()
            // Zero and negative values are rejected the same way as non-numbers, so horizontalFrames
            // stays at least 1 once the user has entered a valid value.
            if (number != null && number > 0) {
                update(number)
            } else {
                layout.showError(R.string.value_must_be_a_positive_number, true)
            }
        }
        views.millisecondsPerFrame.addTextChangedListener {
            val millisecondsPerFrame = views.millisecondsPerFrame
            val layout = millisecondsPerFrame.parent.parent as TextInputLayout
            val text = millisecondsPerFrame.textOf()
            val update = { value: Int ->
                layout.error = null
                viewModel.millisecondsPerFrame.value = value
            }
            val number = text.toIntOrNull()
            // This follows the same rule as horizontal frames: "-5" parses but fails the check,
            // while "100" is stored as 100.
            if (number != null && number > 0) {
                update(number)
            } else {
                layout.showError(R.string.value_must_be_a_positive_number, true)
            }
        }
        // The launcher's result goes to viewModel.imageReadyCallback, as registered in onCreate.
        views.saveToFile.setOnClickListener {
            // The input is the new document's suggested name, as in the GUI and font editors.
            fileLauncher.launch("texture.png")
        }

        // Observe data for spinners, their lists and user input fields
        viewLifecycleOwner.lifecycleScope.launchAll(
                // Type
                viewModel.categoryLabelList.onEach {
                    // A new adapter is built on each emission, so the dropdown always shows the
                    // latest label list.
                    views.type.setAdapter(StringListAdapter(requireContext(), it))
                },
                viewModel.categoryLabelFlow.onEach {
                    // This text passes through the type listener above if it changes the field, so
                    // it must be one of the category labels.
                    views.type.setTextIfChanged(it, false)
                },
                // Prefix
                viewModel.prefixListFlow.onEach {
                    views.prefix.setAdapter(StringListAdapter(requireContext(), it))
                },
                viewModel.subfolderPrefixFlow.onEach {
                    views.prefix.setTextIfChanged(it, false)
                },
                viewModel.isGeneralFlow.onEach {
                    // The prefix and base name only feed the entry name for the GENERAL category.
                    // For other categories they stay hidden but keep their values.
                    views.prefixContainer.visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                },
                // Base name
                viewModel.baseNameFlow.onEach {
                    views.entryName.setTextIfChanged(it)
                },
                viewModel.isGeneralFlow.onEach {
                    views.entryNameContainer.visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                },
                // Element id
                viewModel.selectedIndexFlow.onEach {
                    // The element id goes through its own listener again, which re-validates it
                    // and clears any error shown.
                    views.elementId.setIntText(it)
                },
                viewModel.isNotGeneralFlow.onEach {
                    views.elementIdContainer.visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                },
                // Animated
                viewModel.animatedFlow.onEach {
                    views.animated.isChecked = it
                    // Hiding the frame fields does not clear their values. save() still stores
                    // horizontalFrames and millisecondsPerFrame for a non-animated texture.
                    views.horizontalFramesContainer.visibility = if (it) View.VISIBLE else View.GONE
                    views.millisecondsPerFrameContainer.visibility = if (it) View.VISIBLE else View.GONE
                },
                viewModel.horizontalFramesFlow.onEach {
                    views.horizontalFrames.setIntText(it)
                },
                viewModel.millisecondsPerFrameFlow.onEach {
                    views.millisecondsPerFrame.setIntText(it)
                },
                viewModel.applyOriginalSizeFlow.onEach {
                    views.applyOriginalSize.isChecked = it
                },
                viewModel.isNotAnimatedFlow.onEach {
                    // The switch is hidden while animated, but its value is still saved either
                    // way.
                    views.applyOriginalSize.visibility = if (it) View.VISIBLE else View.GONE
                }
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        save()
    }

    /**
     * This reads a snapshot of every view model value first, so the entry is built from one
     * consistent set of inputs.
     */
    private fun save() {
        val category = viewModel.category.value
        val prefix = viewModel.subfolderPrefix.value
        val baseName = viewModel.baseName.value
        val elementId = viewModel.selectedIndex.value
        val animated = viewModel.animated.value
        val horizontalFrames = viewModel.horizontalFrames.value
        val millisecondsPerFrame = viewModel.millisecondsPerFrame.value
        val applyOriginalSize = viewModel.applyOriginalSize.value

        // The whole pack is replaced by a copy in which only one list element changes.
        val pack = viewModel.sessionDataHolder.flow.value
        val sessionDataHolder = viewModel.sessionDataHolder
        val textures = pack.textures
        val textureIndex = viewModel.textureIndex
        // textureIndex must be a valid index into textures, or this throws
        // IndexOutOfBoundsException. Only the file is carried over from the old entry, and every
        // other field comes from the editor.
        val texture = textures[textureIndex]

        // For example, GENERAL with prefix "Content/Images/" and base name "Logo" gives
        // "Content/Images/Logo", and ITEM with element id 5 gives "Content/Images/Item_5". For
        // ITEM, NPC and BUFF the prefix and base name are ignored.
        val newEntryName = when (category) {
            TextureCategory.GENERAL -> {
                prefix + baseName
            }

            TextureCategory.ITEM -> {
                "Content/Images/Item_$elementId"
            }

            TextureCategory.NPC -> {
                "Content/Images/NPC_$elementId"
            }

            TextureCategory.BUFF -> {
                "Content/Images/Buff_$elementId"
            }
        }

        // Modify the picked texture
        sessionDataHolder.update(pack.copy(textures = textures.replaceAt(textureIndex, TextureItem(
                file = texture.file,
                name = newEntryName,
                animated = animated,
                horizontalFrames = horizontalFrames,
                millisecondsPerFrame = millisecondsPerFrame,
                applyOriginalSize = applyOriginalSize
        ))))
    }

    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, which is
     * why registration happens here rather than in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val saveContract = OctetStreamContract(mimeType = "image/png")

        // The PNG document the user picks is passed to imageReadyCallback on the view model.
        fileLauncher = registerForActivityResult(saveContract, viewModel::imageReadyCallback)
    }
}
