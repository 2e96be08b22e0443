package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/** Step 3's name for an entry's editor: a dialog that takes the entry's index as its arguments and is shown over step 3. */
interface EditFileDialog {
    fun setArguments(args: Bundle?)

    fun show(manager: FragmentManager, tag: String?)
}

// Step 3's names for the editors, one per category.

class MapEditDialog : MapConfigEditorFragment(), EditFileDialog

class GuiEditDialog : GuiConfigEditorFragment(), EditFileDialog

class ModEditDialog : ModConfigEditorFragment(), EditFileDialog

class FontEditDialog : FontConfigEditorFragment(), EditFileDialog

class AudioEditDialog : AudioConfigEditorFragment(), EditFileDialog

class TextureEditDialog : TextureConfigEditorFragment(), EditFileDialog

class CharacterEditDialog : CharacterConfigEditorFragment(), EditFileDialog

class TranslationEditDialog : TranslationConfigEditorFragment(), EditFileDialog
