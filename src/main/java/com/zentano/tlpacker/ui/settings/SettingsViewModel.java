/*
 * Backs the settings screen. It republishes the settings provider's theme, language, prefix mode,
 * background style and pack structure version flows, and exposes a UI state that starts as Idle.
 * It also imports and exports the stored authors as JSON. Import reads the whole stream as UTF-8
 * text, decodes a StorageFile, writes each non-empty Base64 icon to a new file in the app storage
 * directory and inserts the authors into the database. Export reads every author from the DAO and
 * embeds each existing icon file as Base64, tagged with a type taken from its detected format.
 */
package com.zentano.tlpacker.ui.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import com.zentano.tlpacker.db.AppDatabase;
import com.zentano.tlpacker.logic.AppLanguage;
import com.zentano.tlpacker.logic.AppTheme;
import com.zentano.tlpacker.logic.BackgroundStyle;
import com.zentano.tlpacker.logic.PackStructureVersion;
import com.zentano.tlpacker.logic.PrefixMode;
import com.zentano.tlpacker.logic.SettingsProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppStorageHelper;
import unnamed.AuthorEntity;
import unnamed.BackgroundProvider;
import unnamed.BaseEditorViewModel;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import unnamed.ColorConverter;
import kotlin.io.FilesKt;
import kotlinx.coroutines.flow.Flow;
import unnamed.ImageFormatDetector;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonSerializers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.StorageAuthor;
import unnamed.StorageFile;
import unnamed.StreamCopyUtils;
import kotlin.io.TextStreamsKt;
import unnamed.UnknownFormatException;
import unnamed.SaveAuthorsFileCoroutine;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SettingsViewModel extends BaseEditorViewModel {

    public final Context context;
    public final SettingsProvider settingsProvider;
    public final AppDatabase appDatabase;
    public final AppStorageHelper storageHelper;
    public final StateFlow<AppTheme> themeState;
    public final StateFlow<AppLanguage> languageState;
    public final StateFlow<PrefixMode> prefixModeState;
    public final StateFlow<BackgroundStyle> backgroundStyleState;
    public final StateFlow<PackStructureVersion> packStructureVersionState;
    public final MutableStateFlow<UiState> uiState;
    public final StateFlow<UiState> uiStateFlow;
    public final Flow<Drawable> background;

    /**
     * Only copies references; themeState and the other settings fields are the provider's own flow
     * objects, not snapshots, so they follow later setting changes.
     */
    public SettingsViewModel(Context context, SettingsProvider settingsProvider,
            AppDatabase appDatabase, AppStorageHelper appStorageHelper,
            BackgroundProvider backgroundProvider) {
        super();
        Intrinsics.checkNotNullParameter(settingsProvider, "settingsProvider");
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(appStorageHelper, "appStorageHelper");
        Intrinsics.checkNotNullParameter(backgroundProvider, "backgroundProvider");

        this.context = context;
        this.settingsProvider = settingsProvider;
        this.appDatabase = appDatabase;
        this.storageHelper = appStorageHelper;
        this.themeState = settingsProvider.theme;
        this.languageState = settingsProvider.language;
        this.prefixModeState = settingsProvider.prefixMode;
        this.backgroundStyleState = settingsProvider.backgroundStyle;
        this.packStructureVersionState = settingsProvider.packStructureVersion;
        // uiStateFlow is the same object typed read-only, so a value set on uiState is exactly
        // what observers of uiStateFlow see.
        MutableStateFlow state = StateFlowKt.MutableStateFlow(UiState.Idle.INSTANCE);
        this.uiState = state;
        this.uiStateFlow = state;
        this.background = backgroundProvider.getBackground();
    }

    /**
     * Exports the saved authors into the chosen file on the IO dispatcher, since the DAO blocks.
     */
    public final void onSaveAuthorsFileChosen(Uri uri) {
        // The launch is tied to the view model scope, so the export is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SaveAuthorsFileCoroutine(this, uri, null));
    }

    /**
     * Runs synchronously on the caller's thread. Icons are written as the loop goes, and insertAll
     * is called once at the end with every author, each with id 0. If decoding or an icon write
     * throws, no rows are inserted, but icon files written before the failure stay in the
     * directory.
     */
    public static final void importAuthors(final SettingsViewModel viewModel, InputStream stream)
            throws IOException {
        Objects.requireNonNull(viewModel);
        String json;
        // The whole stream is read into one string before any parsing, so the input must fit in
        // memory.
        try {
            InputStream buffered = StreamCopyUtils.buffered(stream);
            Charset charset = Charsets.UTF_8;
            json = TextStreamsKt.readText(new InputStreamReader(buffered, charset));
        } catch (Throwable e) {
            // Rethrows the original error after closeFinally has closed the stream, so a failure
            // while closing does not replace the read error.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        // Success path: the stream is closed before decoding, so it is released even if the JSON
        // turns out to be invalid.
        CloseableKt.closeFinally(stream, null);
        // Invalid JSON throws from here, before any icon file is created or any row inserted.
        StorageFile storageFile = JsonSerializers.decoder.decode(StorageFile.Serializer.INSTANCE, json);
        ArrayList<AuthorEntity> authors = new ArrayList<>(storageFile.authors.size());
        for (StorageAuthor author : storageFile.authors) {
            String authorIcon = "";
            // An empty Base64 string means no icon; authorIcon then stays empty, which
            // exportAuthors likewise treats as having no icon file.
            if (author.icon.bytesBase64.length() > 0) {
                // Icons are stored as separate files inside the app storage directory
                File temp = File.createTempFile("author_", "", viewModel.storageHelper.directory);
                // NO_WRAP matches exportAuthors, which encodes without line breaks.
                byte[] bytes = Base64.decode(author.icon.bytesBase64, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(bytes, "decode(author.icon.bytesBase64, Base64.NO_WRAP)");
                ByteArrayInputStream input = new ByteArrayInputStream(bytes);
                // Same close pattern as the text read: input is closed whether the copy succeeds
                // or throws, and any error is rethrown.
                try {
                    Intrinsics.checkNotNullExpressionValue(temp, "temp");
                    StreamCopyUtils.copyToFile(input, temp, true, 0, 4);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(input, e);
                    }
                }
                CloseableKt.closeFinally(input, null);
                // Only the bare file name is stored; exportAuthors resolves it again against
                // storageHelper.directory.
                authorIcon = temp.getName();
            }
            Intrinsics.checkNotNullExpressionValue(authorIcon, "authorIcon");
            String name = author.name;
            // A null from fromHex is stored as colour -1.
            Integer color = ColorConverter.fromHex(author.color);
            authors.add(new AuthorEntity(0, authorIcon, name, color == null ? -1 : color.intValue(),
                    author.link, author.iconHeightDp));
        }
        viewModel.appDatabase.authorDao().insertAll(authors);
    }

    /**
     * Writes one JSON document to stream in UTF-8. Closing the writer also closes stream, on both
     * success and failure.
     */
    public static final void exportAuthors(SettingsViewModel viewModel,
            OutputStream stream) throws IOException {
        Objects.requireNonNull(viewModel);
        Charset charset = Charsets.UTF_8;
        OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
        try {
            List<AuthorEntity> entities = viewModel.appDatabase.authorDao().getAll();
            ArrayList<StorageAuthor> authors = new ArrayList<>(entities.size());
            for (AuthorEntity entity : entities) {
                // Defaults for an author with no icon name, or whose icon file no longer exists:
                // icon type 0 and an empty Base64 string, since encoding zero bytes gives "".
                int iconType = 0;
                byte[] iconBytes = new byte[0];
                if (entity.iconFileName.length() > 0) {
                    File file = FilesKt.resolve(viewModel.storageHelper.directory, entity.iconFileName);
                    if (file.exists()) {
                        // The file bytes are embedded unchanged; only the type tag depends on the
                        // detected format.
                        iconBytes = FilesKt.readBytes(file);
                        // Formats 0-2 are written as icon type 0, format 3 as icon type 1
                        int ordinal = ImageFormatDetector.INSTANCE.detect(file).ordinal();
                        // Any other detected format aborts the whole export with
                        // UnknownFormatException before anything is written, so the output gets no
                        // partial list.
                        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                            if (ordinal != 3) {
                                throw new UnknownFormatException();
                            }
                            iconType = 1;
                        }
                    }
                }
                String name = entity.name;
                // Colour goes out as the hex string form that importAuthors reads back with
                // fromHex.
                String color = ColorConverter.toHex(entity.color);
                String link = entity.link;
                byte[] encoded = Base64.encode(iconBytes, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(encoded, "encode(authorIcon, Base64.NO_WRAP)");
                String base64 = new String(encoded, Charsets.UTF_8);
                StorageAuthor.Icon icon = new StorageAuthor.Icon(base64, iconType);
                authors.add(new StorageAuthor(name, color, link, icon, entity.iconHeightDp));
            }
            // The full author list is encoded and written in one call, only after every icon has
            // been read.
            writer.write(JsonSerializers.encoder.encode(StorageFile.Serializer.INSTANCE, new StorageFile(2, authors)));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(writer, e);
            }
        }
        CloseableKt.closeFinally(writer, null);
    }

    /**
     * Screen state: either the shared Idle singleton or an Error carrying an exception.
     */
    public interface UiState {
        final class Idle implements UiState {
            public static final UiState.Idle INSTANCE = new UiState.Idle();
        }

        final class Error implements UiState {
            public final Exception exception;

            public Error(Exception exception) {
                this.exception = exception;
            }

            /**
             * Errors compare by their exceptions. Throwable keeps identity equality, so a new
             * Error built around a different exception object counts as a new state for the state
             * flow, even if the message is the same.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof UiState.Error)) {
                    return false;
                }
                UiState.Error other = (UiState.Error) o;
                if (!Intrinsics.areEqual(exception, other.exception)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes by the exception alone, matching equals.
                return exception.hashCode();
            }

            @Override
            public String toString() {
                // Produces text such as Error(exception=java.io.IOException: message).
                return new StringBuilder("Error(exception=").append(exception).append(')').toString();
            }
        }
    }

}
