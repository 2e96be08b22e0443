/*
 * Projects each pack the session flow emits onto its previews list, which Step2ViewModel exposes
 * as files and rewrites through updateFiles.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

public final class FilesProjection extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        return ((PackData) obj).previews;
    }

    public FilesProjection(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
