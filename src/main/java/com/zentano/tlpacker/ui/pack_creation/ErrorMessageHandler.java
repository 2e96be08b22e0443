package com.zentano.tlpacker.ui.pack_creation;

import androidx.appcompat.app.AlertController;

import java.util.Objects;

import unnamed.AdaptedFunctionReference;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.MaterialDialogBuilder;
import unnamed.Unit;

/**
 * Shows each errors emission in a new error dialog; repeats of the same text open another dialog
 * each time.
 */
public final class ErrorMessageHandler extends AdaptedFunctionReference implements Function2<String, Unit> {
    public ErrorMessageHandler(Object receiver) {
        super(2, receiver, PackCreationActivity.class, "onErrorChanged", "onErrorChanged(Ljava/lang/String;)V", 4);
    }

    @Override
    public Object invoke(Object passA, Object passB) {
        String error = (String) passA;
        PackCreationActivity activity = (PackCreationActivity) this.receiver;
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(error, "message");
        MaterialDialogBuilder builder = new MaterialDialogBuilder(activity, 0);
        builder.setTitle(com.zentano.tlpacker.R.string.error);
        AlertController.AlertParams params = builder.P;
        params.mMessage = error;

        builder.show();
        return Unit.INSTANCE;
    }
}
