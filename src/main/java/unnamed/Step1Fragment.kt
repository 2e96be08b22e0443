/*
 * Runs one form step for a pack: title, two descriptions, GUID, version, bonus flag, icon and
 * tags. Edits in the views write a copy of the view model's session data with one field replaced,
 * and flows from the view model write values back into the views. The image picker is registered
 * in onCreate, before any view exists, and onViewCreated wires the listeners and then collects the
 * flows. A picked image is streamed into the view model's importFile, and an error dialog is shown
 * if it cannot be opened.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentStep1Binding
import com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.onEach
import java.io.File

class Step1Fragment : BaseFragment(R.layout.fragment_step_1) {
    private val views by FragmentViewBinding(this, FragmentStep1Binding::bind)
    private val viewModel by viewModels<Step1ViewModel>()
    /**
     * Nullable because it is set in onCreate, while the icon click that launches it is wired later
     * in onViewCreated.
     */
    private var imagePicker: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs registration before the fragment is started, which is why
        // this is done here and not in onViewCreated.
        imagePicker = registerForActivityResult(
            ImageMimeTypesContract(arrayOf("image/png", "image/webp", "image/gif"))
        ) { uri ->
            uri ?: return@registerForActivityResult
            // With a Uri argument this resolves to the private Step1ViewModel extension below, not
            // to the File overload.
            viewModel.onIconChanged(uri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.icon.setOnClickListener {
            imagePicker?.launch("image/*")
        }

        views.resetIcon.apply {
            // Clipping to the background outline draws the reset button inside its background's
            // shape.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }

        views.resetIcon.setOnClickListener {
            viewModel.onIconReset()
        }

        views.title.doAfterTextChanged {
            // The current session value is read when the edit happens, so fields changed elsewhere
            // in the meantime are kept in the copy.
            viewModel.sessionData.update(viewModel.sessionData.flow.value.copy(title = views.title.textString))
        }

        views.descriptionRussian.doAfterTextChanged {
            viewModel.sessionData.update(
                viewModel.sessionData.flow.value.copy(descriptionRussian = views.descriptionRussian.textString)
            )
        }

        views.descriptionEnglish.doAfterTextChanged {
            viewModel.sessionData.update(
                viewModel.sessionData.flow.value.copy(descriptionEnglish = views.descriptionEnglish.textString)
            )
        }

        views.newGuid.setOnClickListener {
            viewModel.onUuidReset()
        }

        views.version.doAfterTextChanged {
            val versionView = views.version
            // The edit text sits in TextInputLayout's inner frame, so the layout is its grandparent.
            val layout = versionView.parent.parent as TextInputLayout
            val text = versionView.textString
            val onValidVersion = { version: Int ->
                layout.error = null
                viewModel.sessionData.update(viewModel.sessionData.flow.value.copy(version = version))
            }
            val version = text.toIntOrNull()
            // "12" stores 12, while "0", "-3", "" or "abc" show the error and leave the stored
            // version unchanged.
            if (version != null && version > 0) {
                onValidVersion(version)
            } else {
                layout.showErrorMessage(R.string.value_must_be_a_positive_number, true)
            }
        }

        views.bonus.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sessionData.update(viewModel.sessionData.flow.value.copy(isBonus = isChecked))
        }

        views.predefinedTags.setOnClickListener {
            viewModel.onSelectTagsClick()
        }

        // The flows are collected in the view's lifecycle scope, so collection ends when the view
        // is destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launchAll(
            viewModel.icon.onEach(::onIconChanged),
            viewModel.title.onEach { title ->
                views.title.setTextIfChanged(title)
            },
            viewModel.descriptionRussian.onEach { descriptionRussian ->
                views.descriptionRussian.setTextIfChanged(descriptionRussian)
            },
            viewModel.descriptionEnglish.onEach { descriptionEnglish ->
                views.descriptionEnglish.setTextIfChanged(descriptionEnglish)
            },
            viewModel.guid.onEach { guid ->
                views.guid.setTextIfChanged(guid.toString())
            },
            viewModel.version.onEach { version ->
                views.version.setIntText(version)
            },
            viewModel.isBonus.onEach { isBonus ->
                views.bonus.isChecked = isBonus
            },
            // The view model asks for the tag list; it is shown over the steps as a dialog.
            viewModel.tagSelection.onEach {
                // Each emission shows a new dialog instance under the same tag.
                Step1PredefinedTagsFragment().show(childFragmentManager, Step1PredefinedTagsFragment::class.java.simpleName)
            }
        )
    }

    /**
     * If the file exists, the decoded image is shown and the reset button is visible; otherwise
     * the tinted default icon is shown and the reset button is hidden.
     */
    private fun onIconChanged(file: File) {
        views.icon.setImageDrawable(
            if (file.exists()) ImageLoader.loadDrawable(resources, file)
            else {
                val context = requireContext()
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same resource.
                ContextCompat.getDrawable(context, R.drawable.default_file_icon)!!
                    .mutate().apply {
                        // Tint the default icon with the theme's primary color
                        val typedValue = TypedValue()
                        // Resolving references means data holds the final colour value, not a
                        // resource id.
                        context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                        setTint(typedValue.data)
                    }
            }
        )

        views.resetIcon.isVisible = file.exists()
    }

    /**
     * Copies the picked icon into the pack. If it cannot be opened, an error dialog says so and the
     * icon stays (as SwitchCallback's Step1Fragment branch does).
     */
    private fun Step1ViewModel.onIconChanged(uri: Uri) {
        val stream = try {
            // openInputStream can return null; the !! turns that into an exception, so a null
            // result takes the same dialog path as a failed open.
            requireContext().contentResolver.openInputStream(uri)!!
        } catch (e: Exception) {
            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.error)
                .setMessage(getString(R.string.unable_to_use_file_error, e.localizedMessage)).show()
            return
        }
        // use closes the stream after importFile returns or throws.
        stream.use { importFile(it) }
    }

    companion object
}
