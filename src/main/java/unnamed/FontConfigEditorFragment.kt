/*
 * Lets the user edit one font entry of the session and export its texture to a file. Edits from
 * the text fields and switches go into the view model, and flows from the view model are collected
 * on the view lifecycle to write values back into the same views. The file launcher is registered
 * in onCreate, because the Activity Result API requires registration before the fragment starts,
 * and the chosen destination is handed to exportFontTexture.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R
import com.zentano.tlpacker.databinding.FragmentConfigEditorFontBinding
import com.zentano.tlpacker.ui.pack_creation.editors.FontConfigEditorViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.onEach

open class FontConfigEditorFragment : BaseFragment(R.layout.fragment_config_editor_font) {
  private val views by FragmentViewBinding(this, FragmentConfigEditorFontBinding::bind)
  private val viewModel: FontConfigEditorViewModel by viewModels()

  private lateinit var fileLauncher: ActivityResultLauncher<String>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // OctetStreamContract is set up with the "image/png" type, and its result goes straight to
    // exportFontTexture.
    fileLauncher = registerForActivityResult(
      OctetStreamContract("image/png"),
      viewModel::exportFontTexture
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(views) {
      entryName.doAfterTextChanged {
        val name = entryName.textString
        // The current session is read fresh on each keystroke. Only the font at fontIndex is
        // replaced, in a copied list and a copied session.
        val session = viewModel.sessionData.flow.value
        val fonts = session.fonts
        val index = viewModel.fontIndex
        viewModel.sessionData.update(
          session.copy(fonts = fonts.replaceAt(index, fonts[index].copy(name = name)))
        )
      }

      animated.setOnCheckedChangeListener(::onAnimatedChanged)
      applyOriginalSize.setOnCheckedChangeListener(::onApplyOriginalSizeChanged)
      horizontalFrames.doAfterTextChanged {
        // The edit text sits in the inner frame of its TextInputLayout.
        val layout = horizontalFrames.parent.parent as TextInputLayout
        // toIntOrNull gives null for empty, non-numeric or out-of-range text. So "", "abc" and "0"
        // all show the error and leave the view model's last valid value unchanged.
        val frames = horizontalFrames.textString.toIntOrNull()
        if (frames != null && frames > 0) {
          layout.error = null
          viewModel.horizontalFrames = frames
        } else {
          layout.error = getString(R.string.value_must_be_a_positive_number)
        }
      }
      millisecondsPerFrame.doAfterTextChanged {
        val layout = millisecondsPerFrame.parent.parent as TextInputLayout
        val milliseconds = millisecondsPerFrame.textString.toIntOrNull()
        if (milliseconds != null && milliseconds > 0) {
          layout.error = null
          viewModel.millisecondsPerFrame = milliseconds
        } else {
          layout.error = getString(R.string.value_must_be_a_positive_number)
        }
      }
      saveToFile.setOnClickListener { saveToFile() }
    }

    // The collectors run in the view lifecycle scope, so they are cancelled when the view is
    // destroyed and cannot touch a stale binding.
    viewLifecycleOwner.lifecycleScope.launchAll(
      viewModel.fontName.onEach { views.entryName.textString = it },
      viewModel.fontAnimated.onEach { bold ->
        views.animated.isChecked = bold
        // The frame count and frame duration fields are shown only for animated fonts and are GONE
        // otherwise.
        views.horizontalFramesContainer.visibility = if (bold) View.VISIBLE else View.GONE
        views.millisecondsPerFrameContainer.visibility = if (bold) View.VISIBLE else View.GONE
      },
      viewModel.fontHorizontalFrames.onEach { views.horizontalFrames.textString = it.toString() },
      viewModel.fontMillisecondsPerFrame.onEach { views.millisecondsPerFrame.textString = it.toString() },
      viewModel.fontApplyOriginalSize.onEach { views.applyOriginalSize.isChecked = it },
      viewModel.fontNotAnimated.onEach { views.applyOriginalSize.visibility = if (it) View.VISIBLE else View.GONE },
    )
  }

  private fun onAnimatedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // Setting isChecked from the fontAnimated collector also calls this listener. The check stops that
    // from echoing back into the view model.
    if (viewModel.fontAnimated.value != isChecked) viewModel.setFontAnimated(isChecked)
  }

  private fun onApplyOriginalSizeChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // Same echo guard as onAnimatedChanged, for the fontApplyOriginalSize collector.
    if (viewModel.fontApplyOriginalSize.value != isChecked) viewModel.setFontApplyOriginalSize(isChecked)
  }

  private fun saveToFile() {
    // "font.png" is the input passed to the contract for the destination file.
    fileLauncher.launch("font.png")
  }

  companion object
}
