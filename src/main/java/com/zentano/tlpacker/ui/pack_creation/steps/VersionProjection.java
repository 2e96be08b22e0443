/*
 * Reads the version from each pack the session flow emits; a value that is not PackData would make
 * the cast in map throw ClassCastException.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the pack's integer version. Step1ViewModel publishes it as version.
 */
public final class VersionProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Integer.valueOf(((PackData) obj).version);
    }

    public VersionProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
