package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.FontItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the font's number of horizontal frames as an Integer, so it can travel through a generic flow.
 */
public final class FontHorizontalFramesProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Integer.valueOf(((FontItem) obj).getHorizontalFrames());
    }

    public FontHorizontalFramesProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
