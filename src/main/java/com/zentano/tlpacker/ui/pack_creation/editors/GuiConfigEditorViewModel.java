/*
 * Edits one GUI entry of the session's pack, picked by the gui_index saved-state argument. Unlike
 * the font editor, it copies the entry once at construction into local mutable flows, splitting
 * the stored name into a known prefix and the rest. The screen then edits those flows directly.
 * Nothing reaches the pack until save, which joins prefix and name again, rebuilds the entry with
 * the file from the pack's current entry, and pushes an updated pack copy to the session holder.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import java.util.List;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppContext;
import unnamed.BaseEditorViewModel;
import unnamed.GuiPrefixes;
import kotlin.collections.CollectionsKt;
import unnamed.ListUtils;
import unnamed.MapConfigStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.GuiItem;
import unnamed.PackData;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.text.StringsKt;
import unnamed.StringsProvider;

public final class GuiConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionData;
    public final int guiIndex;
    /**
     * Local working copies; these initial values are placeholders that the end of the constructor
     * overwrites.
     */
    public final MutableStateFlow<String> prefix = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<String> entryName = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow<Boolean> animated = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Integer> horizontalFrames = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> millisecondsPerFrame = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Boolean> applyOriginalSize = StateFlowKt.MutableStateFlow(false);

    /**
     * Read-only views of the same flows, so observers see every value written to the mutable ones.
     */
    public final StateFlow<String> prefixState = this.prefix;
    public final StateFlow<String> entryNameState = this.entryName;
    public final StateFlow<Boolean> animatedState = this.animated;
    public final StateFlow<Integer> horizontalFramesState = this.horizontalFrames;
    public final StateFlow<Integer> millisecondsPerFrameState = this.millisecondsPerFrame;
    public final StateFlow<Boolean> applyOriginalSizeState = this.applyOriginalSize;
    public final StateFlow<Boolean> notAnimatedState;
    public final StateFlow<List<String>> prefixOptions;

    public GuiConfigEditorViewModel(MapConfigStateFlow sessionDataHolder, AppContext appContext, StringsProvider stringsProvider, SavedStateHandle savedStateHandle) {
        super(appContext, stringsProvider);

        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.sessionData = sessionDataHolder;
        Object value = savedStateHandle.get("gui_index");
        Intrinsics.checkNotNull(value);
        this.guiIndex = ((Number) value).intValue();
        // animatedState is already set by the field initializers, which run before this constructor
        // body.
        this.notAnimatedState = new NotAnimatedMapper(this.animatedState);
        // The pack is read only here, so later changes to this entry in the pack are not reflected
        // in the local flows.
        GuiItem guiItem = sessionDataHolder.getFlow().getValue().gui.get(this.guiIndex);
        // Options list the empty string first, matching the no-prefix case, followed by each known
        // prefix.
        List<String> prefixList = ListUtils.join(CollectionsKt.listOf(""), GuiPrefixes.prefixes);
        this.prefixOptions = StateFlowKt.MutableStateFlow(prefixList);
        String prefix = "";
        String entryName = guiItem.getName();
        // Split a known prefix off the stored text
        for (String prefixOption : GuiPrefixes.prefixes) {
            // The match is case-sensitive and the first prefix in list order wins. For example,
            // with a stored name "abc_x" and a prefix "abc_", prefix becomes "abc_" and entryName
            // "x"; with no match, prefix stays empty and entryName is the whole name.
            if (StringsKt.startsWith(guiItem.getName(), prefixOption, false)) {
                prefix = prefixOption;
                entryName = guiItem.getName().substring(prefixOption.length());
                Intrinsics.checkNotNullExpressionValue(entryName, "this as java.lang.String).substring(startIndex)");
                break;
            }
        }
        this.prefix.setValue(prefix);
        this.entryName.setValue(entryName);
        this.animated.setValue(Boolean.valueOf(guiItem.getAnimated()));
        this.horizontalFrames.setValue(Integer.valueOf(guiItem.getHorizontalFrames()));
        this.millisecondsPerFrame.setValue(Integer.valueOf(guiItem.getMillisecondsPerFrame()));
        this.applyOriginalSize.setValue(Boolean.valueOf(guiItem.getApplyOriginalSize()));
    }

    /** Writes the edited fields back into the pack's GUI entry (every pack field but gui, bit 1024, kept). */
    public final void save() {
        PackData pack = sessionData.getFlow().getValue();
        // Joining prefix and entryName reverses the constructor's split, so an unedited entry
        // saves back the same name; the file is read from the pack as it is now.
        GuiItem item = new GuiItem(pack.gui.get(guiIndex).getFile(), prefix.getValue() + entryName.getValue(), animated.getValue(),
                horizontalFrames.getValue(), millisecondsPerFrame.getValue(), applyOriginalSize.getValue());
        sessionData.update(PackData.copy(pack, null, null, null, null, null, 0, null, false, null, null,
                ListUtils.replaceAt(pack.gui, guiIndex, item), null, null, null, null, null, null, null, null, 523263));
    }

    /** Writes the GUI entry's image into the document the user created. */
    public final void saveToFile(Uri uri) {
        if (uri != null) {
            // Reads the file from the pack, not local state, so it works before save; a null uri
            // writes nothing.
            getAppContext().writeTo(uri, sessionData.getFlow().getValue().gui.get(guiIndex).getFile());
        }
    }
}
