package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.FontItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes only the name of the upstream font item. The source must emit FontItem values.
 */
public final class FontNameProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((FontItem) obj).getName();
    }

    public FontNameProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
