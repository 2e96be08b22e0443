/*
 * Supplies the activity's default ViewModel factory each time it is called, so a lazily created
 * view model can be built with whatever factory the activity provides.
 */
package com.zentano.tlpacker.ui.pack_creation;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
