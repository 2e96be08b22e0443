/*
 * Backs the step that lists the pack's preview files. files projects them from the session's pack
 * flow, and every change goes through updateFiles, which rewrites the list in a copy of the pack.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import unnamed.ImportImagesEvent;
import unnamed.MapConfigStateFlow;
import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StepViewModel;

public final class Step2ViewModel extends StepViewModel {
    public final MapConfigStateFlow sessionData;
    public final StateFlow<List<File>> files;

    public Step2ViewModel(MapConfigStateFlow sessionDataHolder) {
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        this.sessionData = sessionDataHolder;
        this.files = new FilesProjection(sessionDataHolder.getFlow());
    }

    public final void updateFiles(Function1<? super List<? extends File>, ? extends List<? extends File>> transform) {
        PackData current = this.sessionData.getFlow().getValue();
        // The transform receives the current previews; 523775 is 524287 less bit 512, so only that
        // tenth argument replaces its field.
        PackData updated = PackData.copy(current, null, null, null, null, null, 0, null, false, null, transform.invoke(current.previews), null, null, null, null, null, null, null, null, null, 523775);
        this.sessionData.update(updated);
    }

    public final void onEvent(ImportImagesEvent event) {
        // Imported files are appended after the existing ones, and duplicates are not removed.
        updateFiles(files -> CollectionsKt.plus(files, event.files));
    }
}
