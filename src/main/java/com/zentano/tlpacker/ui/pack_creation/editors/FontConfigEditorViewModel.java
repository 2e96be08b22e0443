package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.AppContext;
import unnamed.BaseEditorViewModel;
import unnamed.Checks;
import unnamed.MapConfigStateFlow;
import unnamed.MapItem;
import unnamed.PackData;
import unnamed.SavedStateHandle;
import unnamed.StateFlow;
import unnamed.StringsProvider;

/**
 * Editor state for one font entry of the session pack, chosen by the "font_index" saved-state
 * value. Every exposed flow is derived from the shared session, so changes made elsewhere show up
 * here.
 */
public final class FontConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionData;
    public final int fontIndex;
    public final StateFlow<MapItem> fontItem;
    public final StateFlow<String> fontName;
    public final StateFlow<Boolean> fontBold;
    public final StateFlow<Integer> fontSize;
    public final StateFlow<Integer> fontSpacing;
    public final StateFlow<Boolean> fontShadow;
    public final StateFlow<Boolean> fontNotBold;

    public FontConfigEditorViewModel(MapConfigStateFlow sessionDataHolder, AppContext appContext, StringsProvider stringsProvider, SavedStateHandle savedStateHandle) {
        super(appContext, stringsProvider);

        Checks.checkParam(sessionDataHolder, "sessionDataHolder");
        Checks.checkParam(stringsProvider, "stringsProvider");
        Checks.checkParam(savedStateHandle, "savedStateHandle");
        this.sessionData = sessionDataHolder;
        Object value = savedStateHandle.a.get("font_index");
        Checks.checkValue(value);
        // The index is read once and stays fixed for this instance. A value that is not a Number
        // fails this cast.
        this.fontIndex = ((Number) value).intValue();
        StateFlow<PackData> fontsState = sessionDataHolder.stateFlow();
        // fontItem must be assigned before the field projections below, because each of them reads
        // it.
        this.fontItem = new FontItemProjection(fontsState, this);
        this.fontName = new FontNameProjection(this.fontItem);
        this.fontBold = new FontBoldProjection(this.fontItem);
        this.fontSize = new FontSizeProjection(this.fontItem);
        this.fontSpacing = new FontSpacingProjection(this.fontItem);
        this.fontShadow = new FontShadowProjection(this.fontItem);
        // This chains off fontBold, so it must be created after that field.
        this.fontNotBold = new FontBoldNegation(this.fontBold);
    }
}
