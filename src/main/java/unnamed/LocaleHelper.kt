/*
 * Turns the language chosen in the settings into a Locale and applies it. locale reads the choice
 * from the app's settings provider. applyLocale makes that locale both the JVM default and the
 * locale of the given context's own resources.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.zentano.tlpacker.PackerApp
import com.zentano.tlpacker.logic.AppLanguage
import java.util.Locale

/** Puts the language chosen in the settings into a context's resources. */
object LocaleHelper {
    /** The chosen language's locale; SYSTEM is the device's own. */
    fun locale(context: Context): Locale =
        when ((context.applicationContext as PackerApp).settingsProvider.getAppLanguage()) {
            // Reads the device configuration rather than the app's, so a locale set earlier by
            // applyLocale does not leak in. Locale.getDefault() is used only when that list is
            // empty.
            AppLanguage.SYSTEM -> ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
            AppLanguage.ENGLISH -> Locale.ENGLISH
            AppLanguage.RUSSIAN -> Locale("ru")
        }

    @JvmStatic
    fun applyLocale(context: Context) {
        val locale = locale(context)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration).apply { setLocale(locale) }
        // updateConfiguration changes these resources in place, whereas LocalizedContextFactory
        // makes a new context instead.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
