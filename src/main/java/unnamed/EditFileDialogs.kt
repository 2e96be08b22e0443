package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** Step 3's name for an entry's editor: a dialog that takes the entry's index as its arguments and is shown over step 3. */
interface EditFileDialog {
    fun setArguments(args: Bundle?)

    fun show(manager: FragmentManager, tag: String?)
}

// Step 3's names for the editors, one per category.

class MapEditDialog : MapConfigEditorFragment(), EditFileDialog {
    companion object
}

class GuiEditDialog : GuiConfigEditorFragment(), EditFileDialog {
    companion object
}

class ModEditDialog : ModConfigEditorFragment(), EditFileDialog {
    companion object
}

class FontEditDialog : FontConfigEditorFragment(), EditFileDialog {
    companion object
}

class AudioEditDialog : AudioConfigEditorFragment(), EditFileDialog {
    companion object
}

class TextureEditDialog : TextureConfigEditorFragment(), EditFileDialog {
    companion object
}

class CharacterEditDialog : CharacterConfigEditorFragment(), EditFileDialog {
    companion object
}

class TranslationEditDialog : TranslationConfigEditorFragment(), EditFileDialog {
    companion object
}
