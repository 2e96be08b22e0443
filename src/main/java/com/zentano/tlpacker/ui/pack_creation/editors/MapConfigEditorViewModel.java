package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.AppContext;
import unnamed.BaseEditorViewModel;
import unnamed.Checks;
import unnamed.GuiItem;
import unnamed.MapConfigStateFlow;
import unnamed.PackData;
import unnamed.SavedStateHandle;
import unnamed.StateFlow;
import unnamed.StringsProvider;

/**
 * Read-only view of one map entry, chosen by the "map_index" saved-state value. Both flows follow
 * the shared session rather than copying it.
 */
public final class MapConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionData;
    public final int mapIndex;
    public final StateFlow<GuiItem> mapConfig;
    public final StateFlow<String> mapName;

    public MapConfigEditorViewModel(MapConfigStateFlow sessionDataHolder, AppContext appContext, StringsProvider stringsProvider, SavedStateHandle savedStateHandle) {
        super(appContext, stringsProvider);

        Checks.checkParam(sessionDataHolder, "sessionDataHolder");
        Checks.checkParam(stringsProvider, "stringsProvider");
        Checks.checkParam(savedStateHandle, "savedStateHandle");
        this.sessionData = sessionDataHolder;
        Object value = savedStateHandle.a.get("map_index");
        Checks.checkValue(value);
        this.mapIndex = ((Number) value).intValue();
        StateFlow<PackData> mapsState = sessionDataHolder.stateFlow();
        // mapIndex is already set above, and MapConfigProjection reads it through this. mapConfig
        // must exist before mapName chains off it.
        this.mapConfig = new MapConfigProjection(mapsState, this);
        this.mapName = new MapNameProjection(this.mapConfig);
    }
}
