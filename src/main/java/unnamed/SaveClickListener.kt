package unnamed

import android.view.View

/** The character editor's save-to-file button: asks for a new document named after the entry. */
class SaveClickListener(private val fragment: CharacterConfigEditorFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.fileLauncher.launch(fragment.getViewModel().characterName.value)
    }
}
