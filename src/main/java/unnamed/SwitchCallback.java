/*
 * One class serves six callback interfaces, and each instance's type decides which branch runs.
 * The constructor sets the type from the target's class, and target holds the object that branch
 * works on. dispatch runs SQL (0), uploads a gzip-compressed log batch over HTTP (1), or groups
 * cursor rows into a map (8). flush runs event-store jobs, then handles finished tasks,
 * onNativeAvailable installs a native component, and onResult sends picked file URIs to editor
 * view models or step fragments. The interface method called must be the one whose switch handles
 * the instance's type. Otherwise its default branch casts target to an unrelated class and fails
 * with ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.zentano.tlpacker.R;
import com.zentano.tlpacker.ui.main.MainViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.AudioConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.FontConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.GuiConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.MapConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.ModConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.editors.TranslationConfigEditorViewModel;
import com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class SwitchCallback implements TaskContinuation, SyncGuard.GuardedBlock, EventStore.Function,
        RetryRunner.Attempt, ProviderHandler, ActivityResultHandler {
    // Selects which behaviour this shared callback performs; set by the constructor.
    public final int type;
    /**
     * Always cast to the class that the type implies, so it must match the constructor that set
     * the type.
     */
    public final Object target;

    @Override
    public Object dispatch(Object o) {
        // Every throwable, including checked IOException from the connection, leaves through
        // sneakyThrow unchanged, so dispatch needs no throws clause.
        try {
            switch (type) {
                case 0:
                    {
                        String sql = (String) target;
                        ((SqlDatabase) o).execute(sql);
                        return null;
                    }
                case 1:
                    {
                        // Sends the request body as gzip JSON in a POST and turns the outcome into
                        // a Response of status code, optional redirect URL and next-request delay
                        // in milliseconds.
                        HttpTransportBackend backend = (HttpTransportBackend) target;
                        HttpTransportBackend.Request request = (HttpTransportBackend.Request) o;
                        TransportLogger.debug("CctTransportBackend", "Making request to: %s", request.url);
                        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                        // The connect timeout is fixed at 30000 ms, and the read timeout comes
                        // from the backend.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed here, so a 3xx code and its Location header
                        // reach the caller in the Response.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.apiKey;
                        // The API key header is sent only when the request carries a key.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // Closing the streams in reverse order closes the gzip stream first, which
                        // writes the gzip trailer before the connection stream is closed. The body
                        // must be fully sent before getResponseCode.
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream stream = new GZIPOutputStream(outputStream)) {
                            RequestEncoder encoder = backend.encoder;
                            LogBatch body = request.body;
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                            ((JsonRequestEncoder) encoder).encode(body, writer);
                        } catch (ConnectException | UnknownHostException e) {
                            TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new HttpTransportBackend.Response(500, null, 0L);
                        } catch (RequestEncodingException | IOException e) {
                            TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                            return new HttpTransportBackend.Response(400, null, 0L);
                        }
                        int responseCode = connection.getResponseCode();
                        TransportLogger.info("CctTransportBackend", "Status Code: " + responseCode);
                        TransportLogger.info("CctTransportBackend",
                                "Content-Type: " + connection.getHeaderField("Content-Type"));
                        TransportLogger.info("CctTransportBackend",
                                "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                        // Example: 301, 302 and 307 go to the Location branch, and 200 parses the
                        // body for its delay. Any other code, such as 404 or 308, returns with no
                        // URL and a delay of 0.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new HttpTransportBackend.Response(responseCode, null, 0L);
                            }
                            try (InputStream inputStream = connection.getInputStream();
                                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream) {
                                long nextRequestMillis = ((LogResponse) LogResponseParser.parse(
                                        new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                                return new HttpTransportBackend.Response(responseCode, null, nextRequestMillis);
                            }
                        }
                        String headerField = connection.getHeaderField("Location");
                        return new HttpTransportBackend.Response(responseCode, new URL(headerField), 0L);
                    }
                default:
                    {
                        // Groups rows by column 0. For each row, the strings in columns 1 and 2
                        // become a Metadata entry in that id's set, which is created on the id's
                        // first row. Example: rows (7,a,x) and (7,b,y) give key 7 with two
                        // entries. The long id is boxed into a Long key. The result lives in the
                        // caller's map, so null is returned.
                        Map metadata = (Map) target;
                        Cursor cursor = (Cursor) o;
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            Set entries = (Set) metadata.get(id);
                            if (entries == null) {
                                entries = new HashSet<>();
                                metadata.put(id, entries);
                            }
                            entries.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResult(Object o) {
        // o is the value from the picker. A null Uri or list means nothing was picked, and every
        // branch except 13 then does nothing; 13 passes the value on without checking it.
        switch (type) {
            case 13:
                ((MainViewModel) target).loadExistingPack((Uri) o);
                return;
            case 14:
                {
                    AudioConfigEditorViewModel viewModel = (AudioConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        viewModel.importFile(uri, new JingleImporter(viewModel));
                    }
                    return;
                }
            case 15:
                {
                    CharacterConfigEditorViewModel viewModel = (CharacterConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        // The version comes from the editor's current folderStructure value, so
                        // that value must be set before a file is picked.
                        viewModel.importConfig(uri, viewModel.folderStructure.getValue().version);
                    }
                    return;
                }
            case 16:
                {
                    FontConfigEditorViewModel viewModel = (FontConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        viewModel.importConfig(uri, viewModel.folderStructure.getValue().version);
                    }
                    return;
                }
            case 17:
                {
                    GuiConfigEditorViewModel viewModel = (GuiConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        viewModel.importFile(uri, new GuiPngImporter(viewModel));
                    }
                    return;
                }
            case 18:
                {
                    MapConfigEditorViewModel viewModel = (MapConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        viewModel.importConfig(uri, viewModel.folderStructure.getValue().version);
                    }
                    return;
                }
            case 19:
                {
                    ModConfigEditorViewModel viewModel = (ModConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        viewModel.importConfig(uri, viewModel.folderStructure.getValue().version);
                    }
                    return;
                }
            case 20:
                {
                    TextureConfigEditorViewModel viewModel = (TextureConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        // Texture and translation files go through the view model's shared
                        // importer, with an importer object specific to the format.
                        viewModel.importer.importFrom(uri, new TgaImporter(viewModel));
                    }
                    return;
                }
            case 21:
                {
                    TranslationConfigEditorViewModel viewModel = (TranslationConfigEditorViewModel) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        viewModel.importer.importFrom(uri, new TranslationImporter(viewModel));
                    }
                    return;
                }
            case 22:
                {
                    Step1Fragment step1Fragment = (Step1Fragment) target;
                    Uri uri = (Uri) o;
                    if (uri != null) {
                        // If the URI cannot be opened, an error dialog shows the exception message
                        // and the import is dropped. Otherwise the stream goes to the Step1 view
                        // model and is closed afterwards in both outcomes.
                        InputStream stream;
                        try {
                            ContentResolver contentResolver = step1Fragment.requireContext().getContentResolver();
                            stream = UriStreams.openInputStream(contentResolver, uri);
                        } catch (Exception e) {
                            Context context = step1Fragment.requireContext();
                            String string = context.getString(R.string.unable_to_use_file_error,
                                    e.getLocalizedMessage());
                            MessageDialogBuilder dialog = new MessageDialogBuilder(context, 0);
                            dialog.setTitle(R.string.error);
                            dialog.params.message = string;
                            dialog.show();
                            return;
                        }
                        Step1ViewModel model = step1Fragment.getViewModel();
                        try {
                            model.importFile(stream);
                        } catch (Throwable e) {
                            // Closing with the cause attaches any close error to it as suppressed,
                            // so the import failure is the one rethrown.
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(stream, null);
                    }
                    return;
                }
            default:
                {
                    // Copies each picked image into a new temp file, then sends one
                    // ImportImagesEvent carrying all of them. If any URI fails to open, a dialog
                    // is shown and no event is sent for any image, including images already
                    // copied.
                    Step2Fragment step2Fragment = (Step2Fragment) target;
                    List<Uri> selectedImages = (List<Uri>) o;
                    if (selectedImages != null) {
                        ContentResolver contentResolver = step2Fragment.requireContext().getContentResolver();
                        // The initial capacity is the size of the picked list.
                        ArrayList<File> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedImages, 10));
                        for (Uri uri : selectedImages) {
                            InputStream stream;
                            try {
                                stream = UriStreams.openInputStream(contentResolver, uri);
                            } catch (Exception e) {
                                Context context = step2Fragment.requireContext();
                                String string = context.getString(R.string.unable_to_use_file_error,
                                        e.getLocalizedMessage());
                                MessageDialogBuilder dialog = new MessageDialogBuilder(context, 0);
                                dialog.setTitle(R.string.error);
                                dialog.params.message = string;
                                dialog.show();
                                return;
                            }
                            File file;
                            try {
                                TempDirectoryProvider tempDirectoryProvider = step2Fragment.tempDirectoryProvider;
                                file = tempDirectoryProvider.createTempFile();
                                StreamCopyUtils.copyToFile(stream, file, true, 0, 4);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            // Closed after a successful copy; the file is kept only once its
                            // stream has been closed.
                            CloseableKt.closeFinally(stream, null);
                            files.add(file);
                        }
                        step2Fragment.getViewModel().onEvent(new ImportImagesEvent(files));
                    }
                    return;
                }
        }
    }

    /**
     * Type 9: the debug line is written only when the tag is loggable at level 3, Log.DEBUG. The
     * provider's component is then stored in the proxy's holder.
     */
    @Override
    public void onNativeAvailable(ComponentProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.component.set((NativeComponent) provider.get());
    }

    /**
     * Type 2 returns the uploader's pending events, 3 cleans the scheduler's store, and 4 returns
     * the cleaner's result. The default, type 5, schedules every active context that the event
     * store returns, passing 1 as the second argument.
     */
    @Override
    public Object flush() {
        switch (type) {
            case 2:
                return ((EventUploader) target).loadPending();
            case 3:
                ((WorkScheduler) target).store.cleanUp();
                return null;
            case 4:
                return ((EventCleaner) target).cleanUp();
            default:
                {
                    WorkInitializer initializer = (WorkInitializer) target;
                    for (EventContext context : initializer.eventStore.loadActiveContexts()) {
                        initializer.scheduler.schedule(context, 1);
                    }
                    return null;
                }
        }
    }

    /**
     * Type 10 returns Boolean true when the report was enqueued and false otherwise. A report file
     * that cannot be deleted only logs a warning and still counts as enqueued. Type 12 hands the
     * outcome to the handle, and type 11 counts down the latch.
     */
    @Override
    public Object then(ResultTask task) {
        switch (type) {
            case 10:
                {
                    boolean enqueued;
                    if (task.isSuccessful()) {
                        CrashReport report = (CrashReport) task.getResult();
                        CrashLogger logger = CrashLogger.DEFAULT;
                        logger.debug(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(report.getSessionId()).toString());
                        File file = report.getFile();
                        if (file.delete()) {
                            logger.debug(new StringBuilder("Deleted report file: ").append(file.getPath()).toString());
                        } else {
                            logger.warn(new StringBuilder("Crashlytics could not delete report file: ")
                                    .append(file.getPath()).toString());
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                                task.getException());
                        enqueued = false;
                    }
                    return enqueued;
                }
            case 12:
                {
                    // The handle takes the task's outcome: its result, or else its failure.
                    OperationHandle handle = (OperationHandle) target;
                    if (task.isSuccessful()) {
                        handle.trySetResult(task.getResult());
                    } else if (task.getException() != null) {
                        handle.trySetException(task.getException());
                    }
                    return null;
                }
            default:
                {
                    CountDownLatch latch = (CountDownLatch) target;
                    // Counts down whatever the task's outcome, so a waiting thread is released on
                    // success and on failure alike.
                    latch.countDown();
                    return null;
                }
        }
    }

    /**
     * Each constructor pairs one target class with a fixed type. The 21 constructors use types 1
     * to 5 and 8 to 23.
     */
    public SwitchCallback(MainViewModel target) {
        type = 13;
        this.target = target;
    }

    public SwitchCallback(AudioConfigEditorViewModel target) {
        type = 14;
        this.target = target;
    }

    public SwitchCallback(CharacterConfigEditorViewModel target) {
        type = 15;
        this.target = target;
    }

    public SwitchCallback(FontConfigEditorViewModel target) {
        type = 16;
        this.target = target;
    }

    public SwitchCallback(GuiConfigEditorViewModel target) {
        type = 17;
        this.target = target;
    }

    public SwitchCallback(MapConfigEditorViewModel target) {
        type = 18;
        this.target = target;
    }

    public SwitchCallback(ModConfigEditorViewModel target) {
        type = 19;
        this.target = target;
    }

    public SwitchCallback(TextureConfigEditorViewModel target) {
        type = 20;
        this.target = target;
    }

    public SwitchCallback(TranslationConfigEditorViewModel target) {
        type = 21;
        this.target = target;
    }

    public SwitchCallback(ReportUploader target) {
        type = 10;
        this.target = target;
    }

    public SwitchCallback(EventUploader target) {
        type = 2;
        this.target = target;
    }

    public SwitchCallback(Step2Fragment target) {
        type = 23;
        this.target = target;
    }

    public SwitchCallback(WorkInitializer target) {
        type = 5;
        this.target = target;
    }

    public SwitchCallback(Map target) {
        type = 8;
        this.target = target;
    }

    public SwitchCallback(CountDownLatch target) {
        type = 11;
        this.target = target;
    }

    public SwitchCallback(NativeComponentProxy target) {
        type = 9;
        this.target = target;
    }

    public SwitchCallback(OperationHandle target) {
        type = 12;
        this.target = target;
    }

    public SwitchCallback(EventCleaner target) {
        type = 4;
        this.target = target;
    }

    public SwitchCallback(HttpTransportBackend target) {
        type = 1;
        this.target = target;
    }

    public SwitchCallback(WorkScheduler target) {
        type = 3;
        this.target = target;
    }

    public SwitchCallback(Step1Fragment target) {
        type = 22;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; no such
        // value is ever created.
        throw (T) thrown;
    }
}
