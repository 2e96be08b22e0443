/*
 * Shows each error message emitted by the view model in a dialog titled with the error string,
 * using the bound PackCreationActivity as the receiver. It takes two arguments so it can be passed
 * to a flow's onEach; the second argument, a continuation, is ignored.
 */
package com.zentano.tlpacker.ui.pack_creation;

import java.util.Objects;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;

public final class ErrorMessageHandler extends AdaptedFunctionReference implements Function2 {
    public ErrorMessageHandler(Object receiver) {
        super(2, receiver, PackCreationActivity.class, "onErrorChanged", "onErrorChanged(Ljava/lang/String;)V", 4);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        String error = (String) value;
        PackCreationActivity activity = (PackCreationActivity) this.receiver;
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(error, "message");
        // A new dialog is built and shown for every emission, so repeated errors each open their
        // own dialog; theme 0 keeps the context's default dialog theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        builder.setTitle(com.zentano.tlpacker.R.string.error);
        builder.setMessage(error);

        builder.show();
        return Unit.INSTANCE;
    }
}
