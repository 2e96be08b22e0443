package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.MapItem;
import unnamed.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the font item's size as an Integer, so it can travel through a generic flow.
 */
public final class FontSizeProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Integer.valueOf(((MapItem) obj).size);
    }

    public FontSizeProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
