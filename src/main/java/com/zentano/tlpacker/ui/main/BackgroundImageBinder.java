/*
 * Adapts ImageView.setImageDrawable to a two-argument Kotlin function, so MainActivity can pass it
 * to FlowKt.onEach and show each background drawable the view model emits.
 */
package com.zentano.tlpacker.ui.main;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BackgroundImageBinder extends AdaptedFunctionReference implements Function2 {
    public BackgroundImageBinder(Object receiver) {
        super(2, receiver, ImageView.class, "setImageDrawable", "setImageDrawable(Landroid/graphics/drawable/Drawable;)V", 4);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The second argument is the continuation of the suspend action; it goes unused because
        // the call finishes synchronously.
        Drawable drawable = (Drawable) p0;
        ((ImageView) receiver).setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
