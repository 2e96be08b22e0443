package unnamed

import android.content.Context
import com.zentano.tlpacker.logic.AppLanguage
import com.zentano.tlpacker.logic.SettingsProvider

/** Per thread, the last localized context made and the language it was made for (AppComponent reads it). */
class LocalizedContextProvider(@JvmField val context: Context, @JvmField val settingsProvider: SettingsProvider) {
    @JvmField
    val cachedContext = ThreadLocal<CachedContext>()

    class CachedContext(@JvmField val context: Context, @JvmField val language: AppLanguage)
}
