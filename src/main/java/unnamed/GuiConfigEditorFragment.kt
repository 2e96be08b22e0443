/*
 * Edits the settings held by GuiConfigEditorViewModel. Each input widget writes its edits into a
 * field of the model. A separate coroutine per state flow writes the model's values back into the
 * same widgets. The PNG file launcher is registered in onCreate and only launched from the save
 * button, and its result goes to viewModel.saveToFile. The settings themselves are saved only from
 * onCancel.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R
import com.zentano.tlpacker.ui.pack_creation.editors.GuiConfigEditorViewModel
import com.zentano.tlpacker.utils.FragmentViewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class GuiConfigEditorFragment : BaseFragment(
	layoutId = R.layout.fragment_config_editor_gui
) {

	/**
	 * Binds through GuiConfigEditorViewBinder, which throws if any expected widget is missing from
	 * the inflated layout.
	 */
	private val views by FragmentViewBinding(this, GuiConfigEditorViewBinder)

	private val viewModel by viewModels<GuiConfigEditorViewModel>()

	private lateinit var fileLauncher: ActivityResultLauncher<String>

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// AndroidX requires registerForActivityResult before the fragment is started, so the
		// launcher is created here. Because fileLauncher is lateinit, reading it before this line
		// throws.
		fileLauncher = registerForActivityResult(
			OctetStreamContract(
				mimeType = "image/png"
			),
			viewModel::saveToFile
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		views.prefix.addTextChangedListener(
			afterTextChanged = {
				viewModel.prefix.value = views.prefix.textOf()
			}
		)
		views.entryName.addTextChangedListener(
			afterTextChanged = {
				viewModel.entryName.value = views.entryName.textOf()
			}
		)
		// Also fires when the animatedState collector changes isChecked, echoing that value back
		// into viewModel.animated.
		views.animated.setOnCheckedChangeListener { _, boolean ->
			viewModel.animated.value = boolean
		}
		views.applyOriginalSize.setOnCheckedChangeListener { _, boolean ->
			viewModel.applyOriginalSize.value = boolean
		}
		// Only a positive integer reaches viewModel.horizontalFrames and clears the error. Empty, zero,
		// negative or non-numeric text shows the error and keeps the last value, so "12" stores 12
		// and "0" stores nothing.
		views.horizontalFrames.addTextChangedListener(
			afterTextChanged = {
				// The edit text sits inside the input layout's frame
				val layout = views.horizontalFrames.parent.parent as TextInputLayout
				val text = views.horizontalFrames.textOf()
				val updater: (Int) -> Unit = { value ->
					layout.error = null
					viewModel.horizontalFrames.value = value
				}
				val number = text.toIntOrNull()
				if (number != null && number > 0) {
					updater(number)
				} else {
					layout.showError(R.string.value_must_be_a_positive_number, true)
				}
			}
		)
		// Same rule as horizontalFrames, feeding viewModel.millisecondsPerFrame.
		views.millisecondsPerFrame.addTextChangedListener(
			afterTextChanged = {
				val layout = views.millisecondsPerFrame.parent.parent as TextInputLayout
				val text = views.millisecondsPerFrame.textOf()
				val updater: (Int) -> Unit = { value ->
					layout.error = null
					viewModel.millisecondsPerFrame.value = value
				}
				val number = text.toIntOrNull()
				if (number != null && number > 0) {
					updater(number)
				} else {
					layout.showError(R.string.value_must_be_a_positive_number, true)
				}
			}
		)
		views.saveToFile.setOnClickListener {
			// Only the launch input is passed here; the chosen destination reaches
			// viewModel.saveToFile through the callback given in onCreate.
			fileLauncher.launch("GUI file.png")
		}
		// Bound to the view lifecycle, so the collectors stop when the view is destroyed. Each
		// flow gets its own launch because collect suspends, and a second collect in one coroutine
		// would wait for the first flow to end.
		viewLifecycleOwner.lifecycleScope.apply {
			launch {
				// Every emission replaces the prefix dropdown's adapter with a new one over the
				// latest options.
				viewModel.prefixOptions.collect { prefixOptions ->
					views.prefix.setAdapter(
						StringListAdapter(
							context = requireContext(),
							items = prefixOptions
						)
					)
				}
			}
			launch {
				viewModel.prefixState.collect { prefix ->
					views.prefix.setTextIfChanged(
						text = prefix,
						disableFiltering = false
					)
				}
			}
			launch {
				viewModel.entryNameState.collect { entryName ->
					views.entryName.setTextIfChanged(
						text = entryName
					)
				}
			}
			launch {
				viewModel.animatedState.collect { animated ->
					views.animated.isChecked = animated
					// The frame count and frame duration fields are visible only while animated is
					// true.
					views.horizontalFramesContainer.isVisible = animated
					views.millisecondsPerFrameContainer.isVisible = animated
				}
			}
			launch {
				// The Int is shown as decimal text, so 12 becomes "12".
				viewModel.horizontalFramesState.collect { horizontalFrames ->
					views.horizontalFrames.setTextIfChanged(
						text = horizontalFrames.toString()
					)
				}
			}
			launch {
				viewModel.millisecondsPerFrameState.collect { millisecondsPerFrame ->
					views.millisecondsPerFrame.setTextIfChanged(
						text = millisecondsPerFrame.toString()
					)
				}
			}
			launch {
				viewModel.applyOriginalSizeState.collect { applyOriginalSize ->
					views.applyOriginalSize.isChecked = applyOriginalSize
				}
			}
			// The visibility of applyOriginalSize follows the separate notAnimatedState flow, not
			// animatedState.
			launch {
				viewModel.notAnimatedState.collect { notAnimated ->
					views.applyOriginalSize.isVisible = notAnimated
				}
			}
		}
	}

	/**
	 * Saves the edits when the dialog is cancelled; nothing else here calls viewModel.save.
	 */
	override fun onCancel(dialog: DialogInterface) {
		viewModel.save()
	}

	companion object

}
