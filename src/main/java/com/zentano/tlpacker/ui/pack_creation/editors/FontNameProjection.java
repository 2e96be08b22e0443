package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.MapItem;
import unnamed.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes only the name of the upstream font item. The source must emit MapItem values.
 */
public final class FontNameProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((MapItem) obj).name;
    }

    public FontNameProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
