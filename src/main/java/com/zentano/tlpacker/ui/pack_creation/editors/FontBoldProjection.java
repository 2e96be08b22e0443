package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.FontItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the item's animated flag. FontBoldNegation depends on this emitting Boolean values.
 */
public final class FontBoldProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(((FontItem) obj).getAnimated());
    }

    public FontBoldProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
