package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.FontItem;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Boxes the item's animated flag. NotAnimatedMapper depends on this emitting Boolean values.
 */
public final class FontAnimatedProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(((FontItem) obj).getAnimated());
    }

    public FontAnimatedProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
