/*
 * Pushes a changed preference into the matching mutable flow of SettingsProvider by reading that
 * setting again.
 */
package unnamed

import android.content.SharedPreferences
import com.zentano.tlpacker.logic.SettingsProvider

/**
 * Reloads the flow of a setting whose key changed, so every collector sees the new value.
 */
class PreferenceChangeListener(private val settings: SettingsProvider) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // These keys must match the ones the settings screen writes with putInt; any other key, or
        // a null one, changes nothing, and ads_enabled is read through a property instead of a
        // load function.
        when (key) {
            "app_theme" -> settings.mutableTheme.value = settings.loadTheme()
            "language" -> settings.mutableLanguage.value = settings.loadLanguage()
            "prefix_for_new_items" -> settings.mutablePrefixMode.value = settings.loadPrefixMode()
            "ads_enabled" -> settings.mutableAdsEnabled.value = settings.isAdsEnabled
            "background_style" -> settings.mutableBackgroundStyle.value = settings.loadBackgroundStyle()
            "target_pack_structure_version" -> settings.mutablePackStructureVersion.value = settings.loadPackStructure()
        }
    }
}
