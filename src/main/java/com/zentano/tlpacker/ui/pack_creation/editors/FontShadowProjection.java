package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.MapItem;
import unnamed.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the item's shadow flag as a Boolean, so it can travel through a generic flow.
 */
public final class FontShadowProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(((MapItem) obj).shadow);
    }

    public FontShadowProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
