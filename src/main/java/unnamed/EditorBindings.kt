/*
 * Each class holds the views of one editor layout and gives its ScrollView as the root. The map
 * and character holders have the same two fields, a file name and a save button, while the GUI
 * holder adds switches, text fields and their containers.
 */
package unnamed

import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// Holders of the map, character and GUI editor views, filled by MapConfigEditorFragment's
// ViewByIdBinding, ConfigBinder and GuiEditorBinder (ViewBinder.kt).

class FragmentConfigEditorMapBinding(
    private val rootView: ScrollView,
    @JvmField val fileName: TextInputEditText,
    @JvmField val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView
}

class FragmentConfigEditorCharacterBinding(
    private val rootView: ScrollView,
    @JvmField val fileName: TextInputEditText,
    @JvmField val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView
}

class FragmentConfigEditorGuiBinding(
    private val rootView: ScrollView,
    val animated: SwitchMaterial,
    val applyOriginalSize: SwitchMaterial,
    val entryName: TextInputEditText,
    val entryNameContainer: TextInputLayout,
    val horizontalFrames: TextInputEditText,
    val horizontalFramesContainer: TextInputLayout,
    val millisecondsPerFrame: TextInputEditText,
    val millisecondsPerFrameContainer: TextInputLayout,
    val prefix: AutoCompleteTextView,
    val prefixContainer: TextInputLayout,
    val saveToFile: Button,
) : ViewBinding {
    override fun getRoot() = rootView
}
