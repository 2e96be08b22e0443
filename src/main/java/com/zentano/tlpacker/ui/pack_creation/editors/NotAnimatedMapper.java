package com.zentano.tlpacker.ui.pack_creation.editors;

import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Inverts an animated flag: true when the entry is not animated. A null upstream value would fail the unboxing.
 */
public final class NotAnimatedMapper extends StateProjection {
    public final StateFlow state;

    public NotAnimatedMapper(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(!((Boolean) obj).booleanValue());
    }
}
