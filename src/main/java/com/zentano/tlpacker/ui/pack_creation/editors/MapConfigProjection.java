/*
 * Selects, from each pack the session flow emits, the map at the owning view model's mapIndex,
 * giving MapConfigEditorViewModel its mapConfig flow.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

public final class MapConfigProjection extends StateProjection {
    public final StateFlow state;
    public final MapConfigEditorViewModel viewModel;

    @Override
    public Object map(Object obj) {
        // The index is looked up on each emission, not captured once.
        return ((PackData) obj).maps.get(this.viewModel.mapIndex);
    }

    public MapConfigProjection(StateFlow stateFlow, MapConfigEditorViewModel mapConfigEditorViewModel) {
        super(stateFlow);
        this.viewModel = mapConfigEditorViewModel;
        this.state = stateFlow;
    }
}
