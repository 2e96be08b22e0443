/*
 * Builds the fragment's view binding by looking up each required widget under the root view. The
 * widgets and the root, cast to ScrollView, are packed into one FragmentConfigEditorGuiBinding.
 * Every lookup either returns a non-null view or throws an exception naming the missing resource
 * id. A layout change that drops a widget therefore fails at bind time instead of as a later null.
 */
package unnamed

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ScrollView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R

/**
 * Implemented as a function object so it can be passed straight to FragmentViewBinding as the
 * view-to-binding factory.
 */
object GuiConfigEditorViewBinder : (View) -> FragmentConfigEditorGuiBinding {
	override fun invoke(view: View): FragmentConfigEditorGuiBinding {
		val R_id_animated = R.id.animated
		// The nullable type argument lets the elvis operator catch a missing id. The message takes
		// the full name from getResourceName, which is built from the package, type and entry of
		// the id.
		val animated = view.findViewById<SwitchMaterial?>(R_id_animated)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_animated)))
		val R_id_apply_original_size = R.id.apply_original_size
		val applyOriginalSize = view.findViewById<SwitchMaterial?>(R_id_apply_original_size)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_apply_original_size)))
		val R_id_entry_name = R.id.entry_name
		val entryName = view.findViewById<TextInputEditText?>(R_id_entry_name)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_entry_name)))
		val R_id_entry_name_container = R.id.entry_name_container
		val entryNameContainer = view.findViewById<TextInputLayout?>(R_id_entry_name_container)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_entry_name_container)))
		val R_id_horizontal_frames = R.id.horizontal_frames
		// entryName, horizontalFrames and millisecondsPerFrame all have the TextInputEditText
		// type. A swapped id or argument among them would still compile and bind the wrong field.
		val horizontalFrames = view.findViewById<TextInputEditText?>(R_id_horizontal_frames)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_horizontal_frames)))
		val R_id_horizontal_frames_container = R.id.horizontal_frames_container
		val horizontalFramesContainer = view.findViewById<TextInputLayout?>(R_id_horizontal_frames_container)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_horizontal_frames_container)))
		val R_id_milliseconds_per_frame = R.id.milliseconds_per_frame
		val millisecondsPerFrame = view.findViewById<TextInputEditText?>(R_id_milliseconds_per_frame)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_milliseconds_per_frame)))
		val R_id_milliseconds_per_frame_container = R.id.milliseconds_per_frame_container
		val millisecondsPerFrameContainer = view.findViewById<TextInputLayout?>(R_id_milliseconds_per_frame_container)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_milliseconds_per_frame_container)))
		val R_id_prefix = R.id.prefix
		val prefix = view.findViewById<AutoCompleteTextView?>(R_id_prefix)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_prefix)))
		val R_id_prefix_container = R.id.prefix_container
		val prefixContainer = view.findViewById<TextInputLayout?>(R_id_prefix_container)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_prefix_container)))
		val R_id_save_to_file = R.id.save_to_file
		val saveToFile = view.findViewById<Button?>(R_id_save_to_file)
			?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R_id_save_to_file)))
		// Arguments are positional and must follow FragmentConfigEditorGuiBinding's parameter
		// order. The cast throws ClassCastException if the layout's top view is not a ScrollView.
		return FragmentConfigEditorGuiBinding((view as ScrollView), animated, applyOriginalSize, entryName, entryNameContainer, horizontalFrames, horizontalFramesContainer, millisecondsPerFrame, millisecondsPerFrameContainer, prefix, prefixContainer, saveToFile)
	}
}
