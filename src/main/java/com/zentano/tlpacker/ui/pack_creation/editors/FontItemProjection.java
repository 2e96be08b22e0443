/*
 * Selects, from each pack the session flow emits, the font at the owning view model's fontIndex,
 * giving FontConfigEditorViewModel its fontItem flow.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

public final class FontItemProjection extends StateProjection {
    public final StateFlow state;
    public final FontConfigEditorViewModel viewModel;

    @Override
    public Object map(Object obj) {
        // The index is read on every emission, not captured once.
        return ((PackData) obj).fonts.get(this.viewModel.fontIndex);
    }

    public FontItemProjection(StateFlow stateFlow, FontConfigEditorViewModel fontConfigEditorViewModel) {
        super(stateFlow);
        this.viewModel = fontConfigEditorViewModel;
        this.state = stateFlow;
    }
}
