package unnamed

import android.content.SharedPreferences

/**
 * Held by a SettingsProvider built without listening, so its flows keep their first values.
 */
object NoOpPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) = Unit
}
