package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.MapItem;
import unnamed.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the item's isBold flag. FontBoldNegation depends on this emitting Boolean values.
 */
public final class FontBoldProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(((MapItem) obj).isBold);
    }

    public FontBoldProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
