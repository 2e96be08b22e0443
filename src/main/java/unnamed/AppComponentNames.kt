package unnamed

import android.content.Context
import com.zentano.tlpacker.logic.SettingsProvider
import javax.inject.Provider

// The names AppComponent gives the app's shared objects; each is the class that does the work.

/** The app's lasting storage (AppStorageHelper). */
class AccountProvider(context: Context) : AppStorageHelper(context)

/** The temp files (TempDirectoryProvider). */
class PreferenceStore(context: Context) : TempDirectoryProvider(context)

/** Localized strings for view models (StringsProvider). */
class ContextHolderProvider(context: Provider<Context>) : StringsProvider(context)

/** The screens' background image (BackgroundProvider). */
class SessionProvider(context: Context, settingsProvider: SettingsProvider) : BackgroundProvider(context, settingsProvider)

/** The app has no services, so nothing asks for this builder. */
interface ServiceComponentBuilder
