package unnamed

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Provider

/**
 * Strings for view models, read from the context in the app's current language (asked for anew
 * on each call, so a language change shows at once).
 */
class StringsProvider(private val context: Provider<Context>) {
    fun getString(@StringRes id: Int): String = context.get().getString(id)

    fun format(@StringRes id: Int, vararg args: Any?): String = context.get().getString(id, *args)
}
