/*
 * Backs the editor for one audio entry of the pack being built, chosen by the required audio_index
 * saved-state argument. The constructor reads that entry once and splits its name into a known
 * prefix and the rest for the two editable flows. It also detects the file's type from its bytes.
 * save joins prefix and rest into a new name and writes the entry back through the shared session
 * holder, while saveToFile copies the audio file to a document URI.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import android.net.Uri;

import java.io.FileInputStream;
import java.util.List;
import java.util.Objects;

import unnamed.AudioFileTypeDetector;
import unnamed.AudioFileTypes;
import unnamed.AudioItem;
import unnamed.BaseEditorViewModel;
import unnamed.BackgroundWorker;
import unnamed.EditorHelper;
import unnamed.CrashlyticsController;
import unnamed.FirebaseApp;
import unnamed.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.ListUtils;
import unnamed.PackData;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.RecordExceptionTask;
import androidx.lifecycle.SavedStateHandle;
import unnamed.MapConfigStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.text.StringsKt;
import unnamed.StringsProvider;
import unnamed.SubmitTask;

public final class AudioConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionDataHolder;
    /**
     * Index into the pack's audio list; a missing argument or an index past the end makes the
     * constructor throw.
     */
    public final int audioIndex;
    public final StateFlow<String> prefix;
    public final StateFlow<String> suffix;
    public final StateFlow<List<String>> prefixOptions;
    /**
     * prefix and suffix expose these same objects read-only, so whatever is set here is what save
     * reads.
     */
    public final MutableStateFlow<String> mutablePrefix;
    public final MutableStateFlow<String> mutableSuffix;
    public final int fileType;

    public AudioConfigEditorViewModel(
            MapConfigStateFlow sessionDataHolder,
            EditorHelper editorHelper,
            StringsProvider stringsProvider,
            SavedStateHandle savedStateHandle
    ) {
        super(editorHelper, stringsProvider);
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.sessionDataHolder = sessionDataHolder;
        Object index = savedStateHandle.get("audio_index");
        Intrinsics.checkNotNull(index);
        audioIndex = ((Number) index).intValue();
        mutablePrefix = StateFlowKt.MutableStateFlow("");
        mutableSuffix = StateFlowKt.MutableStateFlow("");
        prefix = mutablePrefix;
        suffix = mutableSuffix;
        AudioItem audio = sessionDataHolder.getFlow().getValue().audio.get(audioIndex);
        // The empty string leads the options so the user can pick no prefix at all.
        prefixOptions = StateFlowKt.MutableStateFlow(
                CollectionsKt.plus(
                        CollectionsKt.listOf(""),
                        AudioFileTypes.prefixes
                )
        );
        String selectedPrefix = "";
        String selectedName = audio.getName();
        // The loop has no break, so when several prefixes match, the last one in list order wins,
        // and each cut starts from the full name. For example, with prefixes "a" then "ab", the
        // name "abc" becomes "ab" plus "c". Matching is case-sensitive, and with no match the
        // whole name stays as the suffix.
        for (String prefix : AudioFileTypes.prefixes) {
            if (StringsKt.startsWith(audio.getName(), prefix, false)) {
                selectedName = audio.getName().substring(prefix.length());
                Intrinsics.checkNotNullExpressionValue(selectedName, "this as java.lang.String).substring(startIndex)");
                selectedPrefix = prefix;
            }
        }
        mutablePrefix.setValue(selectedPrefix);
        mutableSuffix.setValue(selectedName);
        int detectedType;
        // try-with-resources closes the stream whether detection succeeds or throws.
        try (FileInputStream stream = new FileInputStream(audio.getFile())) {
            detectedType = AudioFileTypeDetector.detect(stream);
        } catch (Exception e) {
            // Report the failure to Crashlytics and fall back to type 1
            Exception error = new Exception(new StringBuilder("Can't get audio file type: `")
                    .append(audio.getFile().getName()).append('`').toString(), e);
            // Any failure, such as a missing or unreadable file, is wrapped with the file name and
            // queued on Crashlytics' background worker with the current thread and time, and
            // construction continues. A deleted FirebaseApp or an absent Crashlytics component
            // throws here instead.
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            FirebaseCrashlytics crashlytics = firebaseApp.components.get(FirebaseCrashlytics.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long timestamp = System.currentTimeMillis();
            BackgroundWorker worker = controller.backgroundWorker;
            RecordExceptionTask task = new RecordExceptionTask(controller, timestamp, error, thread);
            worker.submit(new SubmitTask(worker, task));
            detectedType = 1;
        }
        fileType = detectedType;
    }

    /** Writes prefix and name back into the pack's audio entry (every pack field but audio, bit 16384, kept). */
    public final void save() {
        // The pack is read at call time, so edits made elsewhere since construction are kept. Only
        // the entry at audioIndex is replaced, and it keeps its file.
        PackData pack = sessionDataHolder.getFlow().getValue();
        // The name is a plain join: prefix "x_" with suffix "song" gives "x_song", and an empty
        // prefix leaves the suffix alone.
        AudioItem item = new AudioItem(pack.audio.get(audioIndex).getFile(), prefix.getValue() + suffix.getValue());
        sessionDataHolder.update(PackData.copy(pack, null, null, null, null, null, 0, null, false, null, null, null, null,
                null, null, ListUtils.replaceAt(pack.audio, audioIndex, item), null, null, null, null, 507903));
    }

    /** Writes the audio file into the document the user created. */
    public final void saveToFile(Uri uri) {
        // A null URI is ignored.
        if (uri != null) {
            // The file comes from the current pack, not from the entry read during construction.
            getAppContext().writeTo(uri, sessionDataHolder.getFlow().getValue().audio.get(audioIndex).getFile());
        }
    }
}
