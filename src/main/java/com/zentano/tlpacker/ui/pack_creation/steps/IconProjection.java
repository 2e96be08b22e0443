package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes the pack's icon field. Step1ViewModel publishes it as icon.
 */
public final class IconProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((PackData) obj).icon;
    }

    public IconProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
