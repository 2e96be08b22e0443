/*
 * Maps each pack the session flow emits to its title; because of the cast, the upstream flow must
 * emit PackData or map throws ClassCastException.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes the pack's title. Step1ViewModel publishes it as title.
 */
public final class TitleProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((PackData) obj).title;
    }

    public TitleProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
