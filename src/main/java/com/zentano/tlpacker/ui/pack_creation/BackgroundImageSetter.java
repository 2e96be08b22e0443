package com.zentano.tlpacker.ui.pack_creation;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Forwards each background emission to the bound ImageView; a null drawable clears the image.
 */
public final class BackgroundImageSetter extends AdaptedFunctionReference implements Function2 {
    public BackgroundImageSetter(Object receiver) {
        super(2, receiver, ImageView.class, "setImageDrawable", "setImageDrawable(Landroid/graphics/drawable/Drawable;)V", 4);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Drawable drawable = (Drawable) value;
        ((ImageView) this.receiver).setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
