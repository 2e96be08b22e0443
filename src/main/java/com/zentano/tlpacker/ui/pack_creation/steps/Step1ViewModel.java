/*
 * Backs the first pack-creation step. It exposes the pack's icon, title, descriptions, GUID,
 * version and bonus flag, each as a projection of the session's pack flow, and it changes the icon
 * and the GUID. Each change reads the current pack, builds a copy that replaces one field, and
 * pushes it to the session holder, so the projections re-emit. Taps on the tag-selection control
 * go out as events on tagSelection for the screen to act on.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.MapConfigStateFlow;
import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StepViewModel;
import unnamed.StreamCopyUtils;
import unnamed.TempDirectoryProvider;

public final class Step1ViewModel extends StepViewModel {
    public final MapConfigStateFlow sessionData;
    public final TempDirectoryProvider tempDirectory;

    public final StateFlow<PackData> sessionState;
    public final StateFlow<File> icon;
    public final StateFlow<String> title;
    public final StateFlow<String> descriptionRussian;
    public final StateFlow<String> descriptionEnglish;
    public final StateFlow<UUID> guid;
    public final StateFlow<Integer> version;
    public final StateFlow<Boolean> isBonus;

    public Step1ViewModel(MapConfigStateFlow sessionDataHolder, TempDirectoryProvider tempDirectoryProvider) {
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(tempDirectoryProvider, "tempDirectoryProvider");
        this.sessionData = sessionDataHolder;
        this.tempDirectory = tempDirectoryProvider;
        this.sessionState = sessionDataHolder.getFlow();
        this.icon = new IconProjection(this.sessionState);
        this.title = new TitleProjection(this.sessionState);
        this.descriptionRussian = new DescriptionRussianProjection(this.sessionState);
        this.descriptionEnglish = new DescriptionEnglishProjection(this.sessionState);
        this.guid = new GuidProjection(this.sessionState);
        this.version = new VersionProjection(this.sessionState);
        this.isBonus = new BonusProjection(this.sessionState);
    }

    public final void importFile(InputStream inputStream) throws IOException {
        PackData updated;
        File file;
        if (inputStream == null) {
            // No stream: store an empty path as the file
            MapConfigStateFlow mapConfigStateFlow = this.sessionData;
            PackData current = mapConfigStateFlow.getFlow().getValue();
            // The field gets a File with an empty path rather than null.
            file = new File("");
            // Mask 524286 is all ones (524287) less bit 1, so by the rule used for the other pack
            // copies only the first argument, the file, replaces its field.
            updated = PackData.copy(current, file, null, null, null, null, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, 524286);
            mapConfigStateFlow.update(updated);
            return;
        }
        // The stream's bytes are copied into a new temp file, and the pack points at that copy
        // rather than at the stream.
        File tempFile = this.tempDirectory.createTempFile();
        StreamCopyUtils.copy(inputStream, tempFile, true, 0, 4);
        MapConfigStateFlow mapConfigStateFlow = this.sessionData;
        PackData current = mapConfigStateFlow.getFlow().getValue();
        file = tempFile;
        updated = PackData.copy(current, file, null, null, null, null, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, 524286);
        mapConfigStateFlow.update(updated);
    }

    public final void onIconReset() throws IOException {
        // Resetting reuses the null-stream branch, so the icon becomes the empty path.
        importFile(null);
    }

    public final void onUuidReset() {
        // 524271 is 524287 less bit 16, so only the fifth argument, a fresh random UUID, replaces
        // its field.
        sessionData.update(PackData.copy(sessionData.getFlow().getValue(), null, null, null, null, UUID.randomUUID(), 0, null, false, null, null, null, null, null, null, null, null, null, null, null, 524271));
    }

    /**
     * One emission per tap on "predefined tags": the screen collects it and shows the tag list. A
     * tap while nothing collects is dropped.
     */
    public final MutableSharedFlow<Unit> tagSelection = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final void onSelectTagsClick() {
        // With no replay, one buffer slot and DROP_OLDEST, tryEmit never fails; a tap arriving
        // while an earlier one is still buffered replaces it.
        tagSelection.tryEmit(Unit.INSTANCE);
    }
}
