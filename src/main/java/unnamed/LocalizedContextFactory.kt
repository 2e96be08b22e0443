package unnamed

import android.content.Context
import android.content.res.Configuration

/** Makes a context whose resources are in the language chosen in the settings. */
object LocalizedContextFactory {
    fun createLocalizedContext(context: Context): Context {
        val config = Configuration(context.resources.configuration).apply { setLocale(LocaleHelper.locale(context)) }
        return context.createConfigurationContext(config)
    }
}
