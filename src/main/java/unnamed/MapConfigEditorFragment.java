/*
 * Fragment that edits the result file name of one map entry in a pack session and offers a
 * save-to-file action. Views come from a binding built by ViewByIdBinding, and the view model is a
 * lazy resolved against this fragment's own ViewModelStore through FragmentProvider and
 * ViewModelStoreProvider. Typing in the name field writes the text back into the session's map
 * list at the view model's mapIndex. The view model's mapName flow is collected for the view's
 * lifetime and pushed into that same field. The save button hands the launcher registered in
 * onCreate to the view model, whose onFileNameSelected receives the launcher's result.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.zentano.tlpacker.R;
import com.zentano.tlpacker.ui.pack_creation.editors.MapConfigEditorViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;
import kotlinx.coroutines.flow.FlowKt;

public class MapConfigEditorFragment extends BaseFragment {

    /**
     * Single property reference for the views delegate; getViews passes it as the KProperty
     * argument when reading the binding.
     */
    public static final KProperty[] delegates =
            {new PropertyReference1Impl(
                    MapConfigEditorFragment.class,
                    "views",
                    "getViews()Lcom/zentano/tlpacker/databinding/FragmentConfigEditorMapBinding;",
                    0)};

    public static final Companion Companion = new Companion(null);

    /**
     * Built with ViewByIdBinding, which turns the fragment's root view into a
     * FragmentConfigEditorMapBinding.
     */
    public final FragmentViewBinding binding = new FragmentViewBinding<>(
            this, ViewByIdBinding.INSTANCE);

    public final FragmentConfigEditorMapBinding getViews() {
        return (FragmentConfigEditorMapBinding) this.binding.getValue(
                this, delegates[0]);
    }

    /**
     * The first call creates the view model through the lazy declared below.
     */
    public final MapConfigEditorViewModel getViewModel() {
        return (MapConfigEditorViewModel) this.viewModel.getValue();
    }

    /**
     * Assigned in onCreate, so it is already set by the time the save button's click handler reads
     * it.
     */
    public ActivityResultLauncher<String> fileNameLauncher;
    /**
     * The owner producer returns this fragment, so the view model lives in the fragment's own
     * store rather than its activity's; no factory producer is passed.
     */
    public final Lazy viewModel = FragmentViewModelLazy.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MapConfigEditorViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)),
            null);

    public MapConfigEditorFragment() {
        super(R.layout.fragment_config_editor_map);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the view model here forces the lazy to create it, so the method reference below
        // is bound to a live instance.
        final MapConfigEditorViewModel model = getViewModel();
        // Registered in onCreate, before the fragment starts, as activity-result registration
        // requires; the contract gets the octet-stream MIME type and results go straight to the
        // view model.
        fileNameLauncher = registerForActivityResult(
                new OctetStreamContract(
                        "application/octet-stream"),
                model::onFileNameSelected);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final var views = getViews();

        // Bind input fields
        views.fileName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            final CharSequence s,
                            final int start,
                            final int count,
                            final int after) {
                    }

                    @Override
                    public void onTextChanged(
                            final CharSequence s,
                            final int start,
                            final int before,
                            final int count
                    ) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        final MapConfigEditorViewModel model =
                                MapConfigEditorFragment.this.getViewModel();
                        // Reads the field's current text instead of the Editable argument; both
                        // hold the same content.
                        final String value = ViewTextKt.getTextString(
                                MapConfigEditorFragment.this.getViews().fileName);
                        // Replace the selected file entry with one carrying the new result file name
                        final PackData state =
                                model.sessionData.getFlow().getValue();
                        // mapIndex must be a valid position in maps, otherwise get throws.
                        final List files = state.maps;
                        final int index = model.mapIndex;
                        final MapItem map = (MapItem) files.get(index);
                        // The new entry keeps file, id, size, width and height from the old one
                        // and changes only the name; only the maps list is supplied to
                        // PackData.copy, the other arguments being null, zero or false.
                        model.sessionData.update(PackData.copy(
                                state, null, null, null, null, null, 0, null, false, null, null, null,
                                ListUtils.replaceAt(files, index, map.copy(map.getFile(), map.getId(), value, map.getSize(), map.getWidth(), map.getHeight())),
                                null, null, null, null, null, null, null, 522239));
                    }
                });

        // Bind buttons
        views.saveToFile.setOnClickListener(v -> getViewModel()
                .onSaveButtonClicked(this.fileNameLauncher));

        // Bind data
        final class FileNameCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Item emitted by the flow, stored by create before invokeSuspend reads it.
             */
            public Object value;

            /**
             * Arity 2 matches the two-argument function that onEach calls with each item and a
             * continuation.
             */
            FileNameCollector(final Continuation completion) {
                super(2, completion);
            }

            /**
             * Each emission builds a fresh collector through create, so runs do not share the
             * stored value.
             */
            @Override
            public final Object invoke(
                    final Object value,
                    final Object completion) {
                return ((FileNameCollector) this.create(value, (Continuation) completion))
                        .invokeSuspend(Unit.INSTANCE);
            }

            /**
             * throwOnFailure rethrows if the coroutine is resumed with a failed result; otherwise
             * the emitted name is written into the field.
             */
            @Override
            public final Object invokeSuspend(
                    final Object result) {
                ResultKt.throwOnFailure(result);
                final String value = (String) this.value;
                ViewTextKt.setTextString(getViews().fileName, value);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(
                    final Object value,
                    final Continuation<?> completion) {
                final var continuation = new FileNameCollector((Continuation) completion);
                continuation.value = value;
                return (Continuation<Unit>) (Continuation) continuation;
            }
        }
        // Collection runs in the view lifecycle owner's scope, so it stops when the view is
        // destroyed even though the fragment itself may stay alive.
        FlowKt.launchIn(
                FlowKt.onEach(
                        getViewModel().mapName,
                        new FileNameCollector(null)),
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
    }

    /**
     * Function reference to FragmentConfigEditorMapBinding.bind, used as the factory that maps the
     * root view to the binding.
     */
    public static final class ViewByIdBinding extends FunctionReferenceImpl
            implements Function1 {
        public static final ViewByIdBinding INSTANCE = new ViewByIdBinding();

        public ViewByIdBinding() {
            super(1,
                    FragmentConfigEditorMapBinding.class,
                    "bind",
                    "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentConfigEditorMapBinding;",
                    0);
        }

        @Override
        public Object invoke(final Object p1) {
            final View view = (View) p1;
            Intrinsics.checkNotNullParameter(view, "");

            // missingId names the view being looked up at each step, so the exception reports the
            // first one absent: with file_name found but save_to_file missing, the message names
            // save_to_file.
            int missingId = R.id.file_name;
            final var fileName = (TextInputEditText) ViewBindings.findChildViewById(
                    view, R.id.file_name);
            if (fileName != null) {
                missingId = R.id.save_to_file;
                final var saveToFile = (Button) ViewBindings.findChildViewById(
                        view, R.id.save_to_file);
                if (saveToFile != null) {
                    // The root view must be a ScrollView, or this cast throws.
                    return new FragmentConfigEditorMapBinding(
                            (ScrollView) view, fileName, saveToFile);
                }
            }
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: "
                    + resourceName);
        }

    }

    /**
     * Supplies the fragment itself as the ViewModelStoreOwner.
     */
    public static final class FragmentProvider extends Lambda
            implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment;
        }

        public FragmentProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

    }

    /**
     * Looks up the store on every invocation from whatever owner the producer returns.
     */
    public static final class ViewModelStoreProvider extends Lambda
            implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public Object invoke() {
            final var owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
            final ViewModelStore store = owner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }

        public ViewModelStoreProvider(final Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

    }

    /**
     * Has no members; only the marker constructor exists.
     */
    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }

}
