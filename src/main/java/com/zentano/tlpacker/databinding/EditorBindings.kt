/*
 * Binds the five editor layouts. Each class holds a ScrollView root and named child views. Its
 * companion bind casts the given view to ScrollView and fetches every child through child(), which
 * returns the matching descendant or throws a NullPointerException naming the id's resource.
 * Children are fetched in constructor argument order, so the error reports the first missing id in
 * that order.
 */
package com.zentano.tlpacker.databinding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zentano.tlpacker.R

// Holders of the editor layouts' views, bound by id like generated view bindings.

private fun <T : View> View.child(id: Int): T = ViewBindings.findChildViewById(this, id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

class FragmentConfigEditorFontBinding(
    private val rootView: ScrollView,
    val entryName: TextInputEditText,
    val animated: SwitchMaterial,
    val applyOriginalSize: SwitchMaterial,
    val horizontalFrames: TextInputEditText,
    val horizontalFramesContainer: TextInputLayout,
    val millisecondsPerFrame: TextInputEditText,
    val millisecondsPerFrameContainer: TextInputLayout,
    val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * A root that is not a ScrollView throws ClassCastException before any child is looked up.
         * A child found under its id but of another class fails when it is passed as the typed
         * argument.
         */
        fun bind(view: View) = FragmentConfigEditorFontBinding(
            view as ScrollView, view.child(R.id.entry_name), view.child(R.id.animated),
            view.child(R.id.apply_original_size), view.child(R.id.horizontal_frames),
            view.child(R.id.horizontal_frames_container), view.child(R.id.milliseconds_per_frame),
            view.child(R.id.milliseconds_per_frame_container), view.child(R.id.save_to_file),
        )
    }
}

class FragmentConfigEditorTextureBinding(
    private val rootView: ScrollView,
    val type: AutoCompleteTextView,
    val prefix: AutoCompleteTextView,
    val prefixContainer: TextInputLayout,
    val entryName: TextInputEditText,
    val entryNameContainer: TextInputLayout,
    val elementId: TextInputEditText,
    val elementIdContainer: TextInputLayout,
    val animated: SwitchMaterial,
    val applyOriginalSize: SwitchMaterial,
    val horizontalFrames: TextInputEditText,
    val horizontalFramesContainer: TextInputLayout,
    val millisecondsPerFrame: TextInputEditText,
    val millisecondsPerFrameContainer: TextInputLayout,
    val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * All fourteen children are required, including every TextInputLayout container, so a
         * layout variant lacking any one of them cannot be bound.
         */
        fun bind(view: View) = FragmentConfigEditorTextureBinding(
            view as ScrollView, view.child(R.id.type), view.child(R.id.prefix),
            view.child(R.id.prefix_container), view.child(R.id.entry_name),
            view.child(R.id.entry_name_container), view.child(R.id.element_id),
            view.child(R.id.element_id_container), view.child(R.id.animated),
            view.child(R.id.apply_original_size), view.child(R.id.horizontal_frames),
            view.child(R.id.horizontal_frames_container), view.child(R.id.milliseconds_per_frame),
            view.child(R.id.milliseconds_per_frame_container), view.child(R.id.save_to_file),
        )
    }
}

class FragmentConfigEditorAudioBinding(
    private val rootView: ScrollView,
    val prefix: AutoCompleteTextView,
    val entryName: TextInputEditText,
    val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Needs only prefix, entry_name and save_to_file. These ids are shared with the other
         * editor layouts, so one R.id value finds the matching view in each.
         */
        fun bind(view: View) = FragmentConfigEditorAudioBinding(
            view as ScrollView, view.child(R.id.prefix), view.child(R.id.entry_name), view.child(R.id.save_to_file),
        )
    }
}

class FragmentConfigEditorModBinding(
    private val rootView: ScrollView,
    val modId: TextInputEditText,
    val enabled: SwitchMaterial,
    val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * mod_id and enabled occur only in this editor, so a wrong layout passed here fails on
         * mod_id first.
         */
        fun bind(view: View) = FragmentConfigEditorModBinding(
            view as ScrollView, view.child(R.id.mod_id), view.child(R.id.enabled), view.child(R.id.save_to_file),
        )
    }
}

class FragmentConfigEditorTranslationBinding(
    private val rootView: ScrollView,
    val entryName: TextInputEditText,
    val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The smallest binding: only entry_name and save_to_file must exist under the root.
         */
        fun bind(view: View) = FragmentConfigEditorTranslationBinding(
            view as ScrollView, view.child(R.id.entry_name), view.child(R.id.save_to_file),
        )
    }
}
