package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.GuiItem;
import unnamed.StateFlow;
import unnamed.StateProjection;

/**
 * Exposes the name of the selected map entry. The upstream flow must emit GuiItem values.
 */
public final class MapNameProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((GuiItem) obj).name;
    }

    public MapNameProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
