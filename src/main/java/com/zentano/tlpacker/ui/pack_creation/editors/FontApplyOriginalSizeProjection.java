package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.FontItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the item's apply-original-size flag as a Boolean, so it can travel through a generic flow.
 */
public final class FontApplyOriginalSizeProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(((FontItem) obj).getApplyOriginalSize());
    }

    public FontApplyOriginalSizeProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
