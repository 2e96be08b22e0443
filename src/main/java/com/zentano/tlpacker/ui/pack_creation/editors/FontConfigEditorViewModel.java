package com.zentano.tlpacker.ui.pack_creation.editors;

import android.net.Uri;

import unnamed.AppContext;
import unnamed.BaseEditorViewModel;
import unnamed.Checks;
import unnamed.MapConfigStateFlow;
import unnamed.FontItem;
import unnamed.ListUtils;
import unnamed.PackData;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StringsProvider;

/**
 * Editor state for one font entry of the session pack, chosen by the "font_index" saved-state
 * value. Every exposed flow is derived from the shared session, so changes made elsewhere show up
 * here.
 */
public final class FontConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionData;
    public final int fontIndex;
    public final StateFlow<FontItem> fontItem;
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
        Object value = savedStateHandle.get("font_index");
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

    public final void setFontBold(boolean animated) {
        FontItem font = fontItem.getValue();
        update(new FontItem(font.getFile(), font.getName(), animated, font.getHorizontalFrames(), font.getMillisecondsPerFrame(), font.getApplyOriginalSize()));
    }

    public final void setFontShadow(boolean applyOriginalSize) {
        FontItem font = fontItem.getValue();
        update(new FontItem(font.getFile(), font.getName(), font.getAnimated(), font.getHorizontalFrames(), font.getMillisecondsPerFrame(), applyOriginalSize));
    }

    public final int getHorizontalFrames() {
        return fontItem.getValue().getHorizontalFrames();
    }

    public final void setHorizontalFrames(int frames) {
        FontItem font = fontItem.getValue();
        update(new FontItem(font.getFile(), font.getName(), font.getAnimated(), frames, font.getMillisecondsPerFrame(), font.getApplyOriginalSize()));
    }

    public final int getMillisecondsPerFrame() {
        return fontItem.getValue().getMillisecondsPerFrame();
    }

    public final void setMillisecondsPerFrame(int milliseconds) {
        FontItem font = fontItem.getValue();
        update(new FontItem(font.getFile(), font.getName(), font.getAnimated(), font.getHorizontalFrames(), milliseconds, font.getApplyOriginalSize()));
    }

    /** Writes the font's image into the document the user created. */
    public final void exportFontTexture(Uri uri) {
        if (uri != null) {
            getAppContext().writeTo(uri, fontItem.getValue().getFile());
        }
    }

    // 516095 keeps every pack field but fonts (bit 8192).
    private void update(FontItem font) {
        PackData pack = sessionData.getValue();
        sessionData.update(PackData.copy(pack, null, null, null, null, null, 0, null, false, null, null, null, null, null,
                ListUtils.replaceAt(pack.fonts, fontIndex, font), null, null, null, null, null, 516095));
    }
}
