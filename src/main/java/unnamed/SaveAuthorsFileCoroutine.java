/*
 * Suspend-lambda body that saves the authors export to a user-chosen URI. It opens an output
 * stream through the view model's content resolver, then passes it to
 * SettingsViewModel.exportAuthors. An open or export failure is reported by setting a
 * UiState.Error on the view model's uiState instead of propagating. invoke and create each build a
 * fresh instance from the same view model and URI; invoke also runs it at once.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.zentano.tlpacker.ui.settings.SettingsViewModel;

import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zentano.tlpacker.ui.settings.SettingsViewModel$onSaveAuthorsFileChosen$1", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveAuthorsFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final SettingsViewModel viewModel;

    public SaveAuthorsFileCoroutine(SettingsViewModel settingsViewModel, Uri uri, Continuation<? super SaveAuthorsFileCoroutine> continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation) continuation);
        this.viewModel = settingsViewModel;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new SaveAuthorsFileCoroutine(this.viewModel, this.uri, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p) {
        OutputStream openOutputStream;
        try {
            ContentResolver contentResolver = this.viewModel.context.getContentResolver();
            // A failure to open skips the export entirely and returns Unit after reporting the
            // error.
            openOutputStream = ContentStreams.openOutputStream(contentResolver, this.uri);
        } catch (Exception e) {
            this.viewModel.uiState.setValue(new SettingsViewModel.UiState.Error(e));
            return Unit.INSTANCE;
        }
        SettingsViewModel viewModel = this.viewModel;
        Object ret = Unit.INSTANCE;
        try {
            try {
                SettingsViewModel.exportAuthors(viewModel, openOutputStream);
            } catch (Exception e) {
                viewModel.uiState.setValue(new SettingsViewModel.UiState.Error(e));
            }
        } catch (Throwable e) {
            // Closes the stream while keeping the original throwable as the primary one, then
            // rethrows it.
            CloseableKt.closeFinally(openOutputStream, e);
            throw e;
        }
        // Runs after both a successful export and a reported export error, so the stream is closed
        // on either path.
        CloseableKt.closeFinally(openOutputStream, null);
        return ret;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveAuthorsFileCoroutine(this.viewModel, this.uri, (Continuation) completion);
    }
}
