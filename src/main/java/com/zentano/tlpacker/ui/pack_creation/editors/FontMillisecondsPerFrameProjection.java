package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.FontItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the font's milliseconds per frame as an Integer, so it can travel through a generic flow.
 */
public final class FontMillisecondsPerFrameProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Integer.valueOf(((FontItem) obj).getMillisecondsPerFrame());
    }

    public FontMillisecondsPerFrameProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
