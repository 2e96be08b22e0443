package com.zentano.tlpacker.ui.pack_creation.editors;

import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Inverts isBoldState. A null upstream value would fail the unboxing.
 */
public final class NotBoldMapper extends StateProjection {
    public final StateFlow state;

    public NotBoldMapper(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(!((Boolean) obj).booleanValue());
    }
}
