/*
 * Coroutine body that maps each AppTheme emitted by the settings flow to an AppCompat night mode.
 * It sets that mode as the default only when it differs from the current one. invoke builds a
 * fresh instance holding the emitted value and calls invokeSuspend directly. invokeSuspend never
 * suspends, so the work finishes synchronously on the collector's thread.
 */
package com.zentano.tlpacker;

import android.util.Log;

import com.zentano.tlpacker.logic.AppTheme;

import java.lang.ref.WeakReference;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.zentano.tlpacker.PackerApp$onCreate$1", f = "PackerApp.kt", l = {}, m = "invokeSuspend")
public final class ThemeObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted value, stored by create or invoke before invokeSuspend reads it as an AppTheme.
    public Object theme;

    public ThemeObserver(Continuation<? super ThemeObserver> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ThemeObserver themeObserver = new ThemeObserver((Continuation) continuation);
        themeObserver.theme = obj;
        return (Continuation<Unit>) (Continuation) themeObserver;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        AppTheme appTheme = (AppTheme) value;
        ThemeObserver themeObserver = new ThemeObserver((Continuation) continuation);
        themeObserver.theme = appTheme;
        Unit unit = Unit.INSTANCE;
        themeObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int nightMode;
        ResultKt.throwOnFailure(obj);
        // The branch keys on ordinal, not the value field, so reordering the AppTheme constants
        // changes the mapping. As declared, SYSTEM at 0 gives follow-system, DARK at 1 gives night
        // and LIGHT at 2 gives day.
        int ordinal = ((AppTheme) this.theme).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
            } else if (ordinal == 2) {
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        // Store the night mode and re-apply it to every live delegate
        int previousMode = AppCompatDelegate.getDefaultNightMode();
        // Only -1 through 3 pass this check, and each mode chosen above is one of them.
        if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2 && nightMode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (previousMode != nightMode) {
            // AppCompat stores the mode and re-applies it to every live delegate.
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
        return Unit.INSTANCE;
    }
}
