package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.MapItem;
import unnamed.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the font item's spacing as an Integer, so it can travel through a generic flow.
 */
public final class FontSpacingProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Integer.valueOf(((MapItem) obj).spacing);
    }

    public FontSpacingProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
