package unnamed

import androidx.lifecycle.ViewModel

/** Base of the editors' view models, made by AppComponent with the editor helper and strings. */
abstract class BaseEditorViewModel(val appContext: EditorHelper?, stringsProvider: StringsProvider?) : ViewModel() {
    /** The plain form, for view models that need no editor helper. */
    constructor() : this(null, null)
}
