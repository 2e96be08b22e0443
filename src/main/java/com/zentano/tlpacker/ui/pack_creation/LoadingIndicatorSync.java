/*
 * Keeps the activity's progress dialog in step with a stream of booleans: each emitted value shows
 * or hides it. It runs as a suspend lambda under onEach. create makes a fresh instance bound to
 * the same activity and stores the emitted Boolean, and invoke runs that instance's body at once,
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

@DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.PackCreationActivity$onCreate$5", f = "PackCreationActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingIndicatorSync extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean captured by create for this run; true shows the dialog and false hides it.
    public boolean value;
    public final PackCreationActivity activity;

    public LoadingIndicatorSync(PackCreationActivity activity, Continuation<? super LoadingIndicatorSync> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadingIndicatorSync loadingIndicatorSync = new LoadingIndicatorSync(activity, (Continuation) completion);
        loadingIndicatorSync.value = (Boolean) value;
        return (Continuation<Unit>) (Continuation) loadingIndicatorSync;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadingIndicatorSync) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object passE) {
        // Rethrows if the coroutine resumed with a failure, before the dialog is touched.
        ResultKt.throwOnFailure(passE);
        activity.progressDialog.setShowing(value);
        return Unit.INSTANCE;
    }
}
