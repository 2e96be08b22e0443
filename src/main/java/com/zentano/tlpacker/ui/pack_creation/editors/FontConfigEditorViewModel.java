/*
 * Edits one font entry of the session's pack, picked by the font_index saved-state argument. Data
 * flows from the session holder's pack flow through FontItemProjection, which selects the entry at
 * that index, and on into one projection per field for the screen to observe. Each setter copies
 * the current entry with one field changed and passes it to update. update replaces that entry in
 * a copy of the pack and pushes the copy to the holder, after which the projections re-emit.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppContext;
import unnamed.BaseEditorViewModel;
import unnamed.MapConfigStateFlow;
import unnamed.FontItem;
import unnamed.ListUtils;
import unnamed.PackData;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StringsProvider;

public final class FontConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionData;
    public final int fontIndex;
    public final StateFlow<FontItem> fontItem;
    public final StateFlow<String> fontName;
    public final StateFlow<Boolean> fontAnimated;
    public final StateFlow<Integer> fontHorizontalFrames;
    public final StateFlow<Integer> fontMillisecondsPerFrame;
    public final StateFlow<Boolean> fontApplyOriginalSize;
    public final StateFlow<Boolean> fontNotAnimated;

    public FontConfigEditorViewModel(MapConfigStateFlow sessionDataHolder, AppContext appContext, StringsProvider stringsProvider, SavedStateHandle savedStateHandle) {
        super(appContext, stringsProvider);

        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.sessionData = sessionDataHolder;
        // The index must be in saved state under font_index; checkNotNull throws if it is missing,
        // and the cast accepts any Number.
        Object value = savedStateHandle.get("font_index");
        Intrinsics.checkNotNull(value);
        this.fontIndex = ((Number) value).intValue();
        StateFlow<PackData> packState = sessionDataHolder.getFlow();
        // fontIndex is assigned above, before this projection that reads it is built; the field
        // projections below chain off fontItem, not off the pack.
        this.fontItem = new FontItemProjection(packState, this);
        this.fontName = new FontNameProjection(this.fontItem);
        this.fontAnimated = new FontAnimatedProjection(this.fontItem);
        this.fontHorizontalFrames = new FontHorizontalFramesProjection(this.fontItem);
        this.fontMillisecondsPerFrame = new FontMillisecondsPerFrameProjection(this.fontItem);
        this.fontApplyOriginalSize = new FontApplyOriginalSizeProjection(this.fontItem);
        // This chains off fontAnimated, so it must be created after that field.
        this.fontNotAnimated = new NotAnimatedMapper(this.fontAnimated);
    }

    public final void setFontAnimated(boolean animated) {
        // fontItem.getValue() gives the entry as it stands in the latest pack, so fields edited
        // since the screen opened are carried over, not reset.
        FontItem font = fontItem.getValue();
        update(new FontItem(font.getFile(), font.getName(), animated, font.getHorizontalFrames(), font.getMillisecondsPerFrame(), font.getApplyOriginalSize()));
    }

    public final void setFontApplyOriginalSize(boolean applyOriginalSize) {
        FontItem font = fontItem.getValue();
        update(new FontItem(font.getFile(), font.getName(), font.getAnimated(), font.getHorizontalFrames(), font.getMillisecondsPerFrame(), applyOriginalSize));
    }

    /**
     * Read straight from the current entry rather than cached, so it reflects the last update.
     */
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
        // With a null uri nothing is written; otherwise the font's file, as of the current pack,
        // goes to it.
        if (uri != null) {
            getAppContext().writeTo(uri, fontItem.getValue().getFile());
        }
    }

    // 516095 keeps every pack field but fonts (bit 8192).
    private void update(FontItem font) {
        // Starts from the newest pack so that, under the mask, every field but fonts is taken from
        // it unchanged.
        PackData pack = sessionData.getFlow().getValue();
        sessionData.update(PackData.copy(pack, null, null, null, null, null, 0, null, false, null, null, null, null, null,
                ListUtils.replaceAt(pack.fonts, fontIndex, font), null, null, null, null, null, 516095));
    }
}
