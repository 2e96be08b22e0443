package com.zentano.tlpacker.ui.pack_creation.editors;

import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

/**
 * Inverts the bold flag. The upstream flow must emit non-null Boolean values, or unboxing fails.
 */
public final class FontAnimatedNegation extends StateProjection {
    public final StateFlow state;

    public FontAnimatedNegation(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }

    @Override
    public Object map(Object obj) {
        return Boolean.valueOf(!((Boolean) obj).booleanValue());
    }
}
