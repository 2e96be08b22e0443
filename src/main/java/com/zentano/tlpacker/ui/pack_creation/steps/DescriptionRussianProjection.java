/*
 * Maps each PackData from the source flow to its descriptionRussian field as it stands, casting
 * the Object it is given; anything but a PackData throws ClassCastException.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes the pack's descriptionRussian field. Step1ViewModel publishes it as descriptionRussian.
 */
public final class DescriptionRussianProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((PackData) obj).descriptionRussian;
    }

    public DescriptionRussianProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
