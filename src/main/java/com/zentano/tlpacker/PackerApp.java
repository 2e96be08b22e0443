/*
 * Application subclass that applies the saved locale at startup and on every configuration change.
 * It also keeps the AppCompat night mode in step with the theme setting. settingsProvider must be
 * set before onCreate runs. onCreate then collects the theme StateFlow on a main-dispatcher scope,
 * so the current theme and every later one pass through ThemeObserver.
 */
package com.zentano.tlpacker;

import android.content.res.Configuration;

import com.zentano.tlpacker.logic.AppTheme;
import com.zentano.tlpacker.logic.SettingsProvider;

import unnamed.BaseApplication;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocaleHelper;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class PackerApp extends BaseApplication {
    public final CoroutineScope scope;
    public SettingsProvider settingsProvider;

    public PackerApp() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleHelper.applyLocale(this);
        SettingsProvider provider = this.settingsProvider;
        if (provider != null) {
            StateFlow<AppTheme> theme = provider.theme;
            ThemeObserver observer = new ThemeObserver(null);
            // launchIn returns at once, and the collection keeps running for as long as scope is
            // active.
            FlowKt.launchIn(FlowKt.onEach(theme, observer), this.scope);
            return;
        }
        // Reached only when settingsProvider was never assigned; this call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("settingsProvider");
        throw null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
    }
}
