/*
 * Checks how SettingsProvider turns integer and boolean entries in the default shared preferences
 * into typed values exposed through each setting's value, and how ThemeObserver maps each AppTheme
 * to AppCompat's default night mode. Each test writes its entries with commit, which stores them
 * synchronously, so a provider built afterwards reads exactly those entries. Every provider built
 * on the same context shares one preferences file, so the order of writes and constructions within
 * a test decides what each provider can see.
 */
package com.zentano.tlpacker.logic

import android.app.Application
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import com.zentano.tlpacker.ThemeObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Without the app, whose own settings would react to the values written here.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Same default preferences file that SettingsProvider reads, so entries committed here are the
     * ones it finds.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Test
    fun absentSettingsReadTheirDefaults() {
        // With nothing stored, every setting falls back to its default.
        val settings = SettingsProvider(context, true)
        assertEquals(AppTheme.SYSTEM, settings.theme.value)
        assertEquals(AppLanguage.SYSTEM, settings.language.value)
        assertEquals(PrefixMode.NEVER, settings.prefixMode.value)
        assertEquals(BackgroundStyle.COLORED, settings.backgroundStyle.value)
        assertEquals(PackStructureVersion.V22, settings.packStructureVersion.value)
        assertEquals(true, settings.adsEnabled.value)
    }

    @Test
    fun storedSettingsAreRead() {
        // All six entries are committed before the provider is built, so they are present when it
        // reads them at construction.
        preferences.edit().putInt("app_theme", 1).putInt("language", 2).putInt("prefix_for_new_items", 1)
            .putInt("background_style", 0).putInt("target_pack_structure_version", 20)
            .putBoolean("ads_enabled", false).commit()
        val settings = SettingsProvider(context, true)
        assertEquals(AppTheme.DARK, settings.theme.value)
        assertEquals(AppLanguage.RUSSIAN, settings.language.value)
        assertEquals(PrefixMode.ONLY_WHEN_MULTIPLE_FILES, settings.prefixMode.value)
        assertEquals(BackgroundStyle.BLACK_AND_WHITE, settings.backgroundStyle.value)
        assertEquals(PackStructureVersion.V20, settings.packStructureVersion.value)
        assertEquals(false, settings.adsEnabled.value)
    }

    @Test
    fun unknownCodesThrowExceptPackStructure() {
        for (key in listOf("app_theme", "language", "prefix_for_new_items", "background_style")) {
            // Calling clear() first leaves only the one bad key, so each IllegalArgumentException
            // comes from that key's code 3 alone.
            preferences.edit().clear().putInt(key, 3).commit()
            assertThrows(IllegalArgumentException::class.java) { SettingsProvider(context, true) }
        }
        // An unknown structure version, 18 here, is not rejected: the provider falls back to V22,
        // the same value it reads when nothing is stored.
        preferences.edit().clear().putInt("target_pack_structure_version", 18).commit()
        assertEquals(PackStructureVersion.V22, SettingsProvider(context, true).packStructureVersion.value)
    }

    @Test
    fun changedPreferenceReachesItsFlowOnlyWhenListening() {
        // Built with false, this provider follows later preference changes; the one built with
        // true keeps the values it read at construction.
        val listening = SettingsProvider(context, false)
        val notListening = SettingsProvider(context, true)
        // Written after both providers exist, so only a provider that follows changes can pick up
        // theme 2 as LIGHT and version 19 as V19.
        preferences.edit().putInt("app_theme", 2).putInt("target_pack_structure_version", 19).commit()
        assertEquals(AppTheme.LIGHT, listening.theme.value)
        assertEquals(PackStructureVersion.V19, listening.packStructureVersion.value)
        assertEquals(AppTheme.SYSTEM, notListening.theme.value)
    }

    @Test
    fun themeObserverSetsEachNightMode() {
        val modes = mapOf(
            AppTheme.DARK to AppCompatDelegate.MODE_NIGHT_YES,
            AppTheme.LIGHT to AppCompatDelegate.MODE_NIGHT_NO,
            AppTheme.SYSTEM to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        )
        for ((theme, mode) in modes) {
            // No owner is passed; the observer's effect is read back from AppCompatDelegate's
            // process-wide default night mode.
            ThemeObserver(null).invoke(theme, null)
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }
}
