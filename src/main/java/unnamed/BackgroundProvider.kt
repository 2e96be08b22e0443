/*
 * Maps each background-style setting value to a drawable resource and loads it, so collectors get
 * a new Drawable each time the setting's flow emits.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zentano.tlpacker.R
import com.zentano.tlpacker.logic.BackgroundStyle
import com.zentano.tlpacker.logic.SettingsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The screens' background image, following the background-style setting. */
class BackgroundProvider(private val context: Context, settingsProvider: SettingsProvider) {
    val background: Flow<Drawable> = settingsProvider.backgroundStyle.map { style ->
        val id = when (style) {
            BackgroundStyle.BLACK_AND_WHITE -> R.drawable.background_black_and_white
            BackgroundStyle.COLORED -> R.drawable.background_colored
        }
        // The !! throws NullPointerException if getDrawable returns null for the resource.
        ContextCompat.getDrawable(context, id)!!
    }
}
