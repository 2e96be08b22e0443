/*
 * Shows one map entry of the session's pack, picked by the map_index saved-state argument, and
 * lets the user export its file. The pack flow feeds MapConfigProjection, which selects the entry,
 * and that feeds MapNameProjection, which reads its name. onSaveButtonClicked starts document
 * creation with that name, and onFileNameSelected writes the entry's file to the chosen uri.
 * Nothing here changes the pack.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppContext;
import unnamed.BaseEditorViewModel;
import unnamed.MapItem;
import unnamed.MapConfigStateFlow;
import unnamed.PackData;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StringsProvider;

public final class MapConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionData;
    public final int mapIndex;
    public final StateFlow<MapItem> mapConfig;
    public final StateFlow<String> mapName;

    public MapConfigEditorViewModel(MapConfigStateFlow sessionDataHolder, AppContext appContext, StringsProvider stringsProvider, SavedStateHandle savedStateHandle) {
        super(appContext, stringsProvider);

        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.sessionData = sessionDataHolder;
        // map_index must be in saved state; checkNotNull throws otherwise.
        Object value = savedStateHandle.get("map_index");
        Intrinsics.checkNotNull(value);
        this.mapIndex = ((Number) value).intValue();
        StateFlow<PackData> packState = sessionDataHolder.getFlow();
        // mapIndex is set above, before this projection that reads it is created.
        this.mapConfig = new MapConfigProjection(packState, this);
        this.mapName = new MapNameProjection(this.mapConfig);
    }

    /** Offers the entry's name as the new document's name. */
    public final void onSaveButtonClicked(ActivityResultLauncher<String> launcher) {
        launcher.launch(mapName.getValue());
    }

    /** Writes the map's file into the document the user created. */
    public final void onFileNameSelected(Uri uri) {
        // With a null uri nothing is written.
        if (uri != null) {
            getAppContext().writeTo(uri, mapConfig.getValue().getFile());
        }
    }
}
