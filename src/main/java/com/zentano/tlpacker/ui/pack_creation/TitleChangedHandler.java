/*
 * Sets the activity title from the pack name stream and falls back to the app name when the name
 * is empty. It uses the bound PackCreationActivity as the receiver and is passed to onEach, whose
 * continuation argument goes unused.
 */
package com.zentano.tlpacker.ui.pack_creation;

import android.app.Activity;

import java.util.Objects;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitleChangedHandler extends AdaptedFunctionReference implements Function2 {
    public TitleChangedHandler(Object receiver) {
        super(2, receiver, PackCreationActivity.class, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 4);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        String title = (String) value;
        Activity activity = (PackCreationActivity) this.receiver;
        Objects.requireNonNull(activity);
        // An empty name uses the app name, so the toolbar is not left with a blank title.
        if ((title.length() == 0)) {
            activity.setTitle(com.zentano.tlpacker.R.string.app_name);
        } else {
            activity.setTitle(title);
        }

        return Unit.INSTANCE;
    }
}
