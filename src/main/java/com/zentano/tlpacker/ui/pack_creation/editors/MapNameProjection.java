package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.MapItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes the name of the selected map entry. The upstream flow must emit MapItem values.
 */
public final class MapNameProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((MapItem) obj).getName();
    }

    public MapNameProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
