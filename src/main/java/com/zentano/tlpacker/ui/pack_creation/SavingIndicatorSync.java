/*
 * Keeps the activity's saving dialog in step with the exporting stream: each emitted boolean shows
 * or hides it. It runs as a suspend lambda under onEach. create makes a fresh instance bound to
 * the same activity and stores the emitted value, and invoke runs that instance's body at once,
 * because the body never suspends.
 */
package com.zentano.tlpacker.ui.pack_creation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.PackCreationActivity$onCreate$7", f = "PackCreationActivity.kt", l = {}, m = "invokeSuspend")
public final class SavingIndicatorSync extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean captured by create for this run; true shows the saving dialog and false hides
    // it.
    public boolean value;
    public final PackCreationActivity activity;

    public SavingIndicatorSync(PackCreationActivity activity, Continuation<? super SavingIndicatorSync> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SavingIndicatorSync savingIndicatorSync = new SavingIndicatorSync(activity, (Continuation) completion);
        savingIndicatorSync.value = (Boolean) value;
        return (Continuation<Unit>) (Continuation) savingIndicatorSync;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SavingIndicatorSync) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object passE) {
        // Rethrows if the coroutine resumed with a failure, before the dialog is touched.
        ResultKt.throwOnFailure(passE);
        activity.savingDialog.setShowing(value);
        return Unit.INSTANCE;
    }
}
