/*
 * Returns the activity's ViewModelStore when called, so a lazily resolved view model is kept in
 * this activity's store; the null check makes a missing store fail right at the call.
 */
package com.zentano.tlpacker.ui.pack_creation;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ActivityStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
