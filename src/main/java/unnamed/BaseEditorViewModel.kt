package unnamed

import androidx.lifecycle.ViewModel

/** Base of the editors' view models, made by AppComponent with the editor helper and strings. */
abstract class BaseEditorViewModel(val appContext: AppContext?, stringsProvider: StringsProvider) : ViewModel()
