/*
 * Maps each PackData from the source flow to its isBonus flag, boxed with Boolean.valueOf because
 * map returns Object; a non-PackData value throws ClassCastException.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the pack's isBonus flag. Step1ViewModel publishes it as isBonus.
 */
public final class BonusProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(((PackData) obj).isBonus);
    }

    public BonusProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
