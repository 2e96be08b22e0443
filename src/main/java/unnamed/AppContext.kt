package unnamed

import android.content.Context

/** What every editor view model is handed: the application context and the edited pack. */
class AppContext(val context: Context, val editedPack: MapConfigStateFlow)
