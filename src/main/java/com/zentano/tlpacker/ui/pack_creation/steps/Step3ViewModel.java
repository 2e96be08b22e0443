/*
 * Hands the next step the session's pack flow as a plain, read-only Flow, with no projections or
 * edits.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import unnamed.MapConfigStateFlow;
import unnamed.PackData;
import unnamed.StepViewModel;

public final class Step3ViewModel extends StepViewModel {
    public final Flow<PackData> sessionState;

    public Step3ViewModel(MapConfigStateFlow sessionDataHolder) {
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        this.sessionState = sessionDataHolder.getFlow();
    }
}
