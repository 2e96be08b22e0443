/*
 * Maps each PackData from the source flow to its guid field as it stands; the cast throws
 * ClassCastException for anything but a PackData.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes the pack's guid. Step1ViewModel publishes it as guid.
 */
public final class GuidProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((PackData) obj).guid;
    }

    public GuidProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
