/*
 * Reads app settings from the default SharedPreferences and turns stored integers and booleans
 * into enum values. Each setting is published as a read-only StateFlow backed by a
 * MutableStateFlow that the constructor seeds once. Unless skipListener is true, a
 * PreferenceChangeListener built with this instance is registered. It is held in a field because
 * SharedPreferences keeps only weak references to listeners. Every load method except
 * loadPackStructure throws on a stored code it does not know.
 */
package com.zentano.tlpacker.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.NoOpPreferenceChangeListener;
import unnamed.PreferenceChangeListener;

public final class SettingsProvider {
    public final MutableStateFlow<AppLanguage> mutableLanguage;
    public final MutableStateFlow<PrefixMode> mutablePrefixMode;
    public final MutableStateFlow<AppTheme> mutableTheme;
    public final SharedPreferences preferences;
    /**
     * Each read-only field is the same object as its mutable counterpart, so updates go through
     * the mutable field.
     */
    public final StateFlow<AppTheme> theme;
    public final StateFlow<AppLanguage> language;
    public final StateFlow<PrefixMode> prefixMode;
    public final MutableStateFlow<Boolean> mutableAdsEnabled;
    public final StateFlow<Boolean> adsEnabled;
    public final MutableStateFlow<BackgroundStyle> mutableBackgroundStyle;
    public final StateFlow<BackgroundStyle> backgroundStyle;
    public final MutableStateFlow<PackStructureVersion> mutablePackStructureVersion;
    public final StateFlow<PackStructureVersion> packStructureVersion;
    /**
     * This strong reference keeps the registered listener alive as long as the provider; when
     * listening is skipped, a no-op instance fills the field.
     */
    @Keep
    private final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

    public SettingsProvider(Context context, boolean skipListener) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        preferences = defaultSharedPreferences;
        // Every loader reads preferences, so the flows can only be seeded after it is assigned.
        // Any unknown stored code makes this constructor throw.
        mutableTheme = StateFlowKt.MutableStateFlow(loadTheme());
        theme = mutableTheme;
        mutableLanguage = StateFlowKt.MutableStateFlow(loadLanguage());
        language = mutableLanguage;
        mutablePrefixMode = StateFlowKt.MutableStateFlow(loadPrefixMode());
        prefixMode = mutablePrefixMode;
        mutableAdsEnabled = StateFlowKt.MutableStateFlow(isAdsEnabled());
        adsEnabled = mutableAdsEnabled;
        mutableBackgroundStyle = StateFlowKt.MutableStateFlow(loadBackgroundStyle());
        backgroundStyle = mutableBackgroundStyle;
        mutablePackStructureVersion = StateFlowKt.MutableStateFlow(loadPackStructure());
        packStructureVersion = mutablePackStructureVersion;
        // Changes are only tracked when the listener is not skipped
        if (!skipListener) {
            preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener = new PreferenceChangeListener(this));
        } else {
            onSharedPreferenceChangeListener = NoOpPreferenceChangeListener.INSTANCE;
        }
    }

    /** The language chosen now. */
    public final AppLanguage getAppLanguage() {
        return language.getValue();
    }

    public final AppLanguage loadLanguage() {
        AppLanguage appLanguage = AppLanguage.SYSTEM;
        // A missing key reads as 0 and gives SYSTEM. A stored 2 fails both checks and yields
        // RUSSIAN, while 3 throws.
        int code = preferences.getInt("language", 0);
        if (code != 0) {
            appLanguage = AppLanguage.ENGLISH;
            if (code != 1) {
                appLanguage = AppLanguage.RUSSIAN;
                if (code != 2) {
                    throw new IllegalArgumentException("Unknown language code: `" + code + "`");
                }
            }
        }
        return appLanguage;
    }

    public final PrefixMode loadPrefixMode() {
        PrefixMode mode = PrefixMode.NEVER;
        // A missing key gives NEVER, 1 gives ONLY_WHEN_MULTIPLE_FILES, 2 gives ALWAYS, and
        // anything else throws.
        int code = preferences.getInt("prefix_for_new_items", 0);
        if (code != 0) {
            mode = PrefixMode.ONLY_WHEN_MULTIPLE_FILES;
            if (code != 1) {
                mode = PrefixMode.ALWAYS;
                if (code != 2) {
                    throw new IllegalArgumentException("Unknown value: `" + code + "`");
                }
            }
        }
        return mode;
    }

    public final AppTheme loadTheme() {
        // Codes match AppTheme.value; a missing key reads as 0 and gives SYSTEM.
        int code = preferences.getInt("app_theme", 0);
        if (code == 0) {
            return AppTheme.SYSTEM;
        }
        if (code == 1) {
            return AppTheme.DARK;
        }
        if (code == 2) {
            return AppTheme.LIGHT;
        }
        throw new IllegalArgumentException("Unknown theme value: `" + code + "`");
    }

    public final BackgroundStyle loadBackgroundStyle() {
        BackgroundStyle backgroundStyle = BackgroundStyle.COLORED;
        // The default here is 1, so with no stored value the style is COLORED, not
        // BLACK_AND_WHITE.
        int code = preferences.getInt("background_style", 1);
        if (code == 0) {
            backgroundStyle = BackgroundStyle.BLACK_AND_WHITE;
        } else if (code != 1) {
            throw new IllegalArgumentException("Unknown background style value: `" + code + "`");
        }
        return backgroundStyle;
    }

    public final PackStructureVersion loadPackStructure() {
        // The default is the last constant's value, so a missing key gives V22. The loop then
        // matches by value, not ordinal.
        int value = this.preferences.getInt("target_pack_structure_version", ArraysKt.last(PackStructureVersion.values()).value);
        PackStructureVersion[] values = PackStructureVersion.values();
        PackStructureVersion packStructureVersion = null;
        int i = 0;
        while (true) {
            if (i >= values.length) {
                break;
            }
            PackStructureVersion current = values[i];
            if (current.value == value) {
                packStructureVersion = current;
                break;
            }
            i++;
        }
        // An unknown stored number, such as 18, falls back to the last version instead of
        // throwing.
        if (packStructureVersion == null) {
            return ArraysKt.last(PackStructureVersion.values());
        }
        return packStructureVersion;
    }

    public final boolean isAdsEnabled() {
        // Ads count as enabled until the key is stored as false.
        return this.preferences.getBoolean("ads_enabled", true);
    }
}
