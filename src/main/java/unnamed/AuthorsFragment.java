/*
 * Shows the authors for one step of pack creation and wires their actions to Step4ViewModel. When
 * the view is created, it builds the adapter with edit and delete callbacks bound to the view
 * model and sets up the RecyclerView and add button. It then launches three flow collectors in the
 * view lifecycle scope: the authors list feeds the adapter, step events open the author editor,
 * and step state drives the delete confirmation dialog. The dialog field is shared with the delete
 * handler and is dismissed when the view is destroyed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public class AuthorsFragment extends BaseFragment {
    /**
     * Holds the single property reference that getBinding passes to the binding delegate.
     */
    public static final KProperty[] delegatedProperties;
    public static final AuthorsFragment.Companion Companion;
    /**
     * Tag under which the author editor is shown and looked up, computed once in the static block.
     */
    public static final String fragmentTag;
    /**
     * Assigned in onViewCreated before the collectors are launched, which the authors collector
     * relies on when it submits lists.
     */
    public AuthorsFragment.AuthorsAdapter itemsAdapter;
    /**
     * Currently shown delete confirmation dialog, or null; DeleteConfirmationHandler sets and
     * clears it, and onDestroyView dismisses it.
     */
    public Dialog dialog;
    /**
     * Delegate read by getBinding, built with ViewsBinder as the function that turns the root view
     * into FragmentStep4Binding.
     */
    public final FragmentViewBinding viewBinding;
    /**
     * Lazy holder: getViewModel resolves Step4ViewModel on the first call and returns that same
     * instance afterwards.
     */
    public final Lazy viewModelProvider;

    public AuthorsFragment() {
        super(com.zentano.tlpacker.R.layout.fragment_step_4);
        this.viewBinding = new FragmentViewBinding(this, ViewsBinder.INSTANCE);
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        this.viewModelProvider = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Step4ViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
    }

    public final Step4ViewModel getViewModel() {
        return (Step4ViewModel) this.viewModelProvider.getValue();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from staying attached to the destroyed view's window,
        // and clearing the field lets the next view start without a stale dialog.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both callbacks are bound to the same view model instance: edit emits on stepEvents and
        // delete sets stepState, and the collectors below observe both.
        this.itemsAdapter = new AuthorsAdapter(new EditAuthorReference(getViewModel()), new DeleteAuthorReference(getViewModel()));
        RecyclerView authorsList = getBinding().authorsList;
        authorsList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(com.zentano.tlpacker.R.dimen.space_medium), true, true, true));
        authorsList.setAdapter(this.itemsAdapter);
        FloatingActionButton fab = getBinding().add;
        Intrinsics.checkNotNullExpressionValue(fab, "views.add");
        authorsList.addOnScrollListener(new FabScrollListener(fab));
        Intrinsics.checkNotNullExpressionValue(authorsList, "views.authorsList");
        ViewTextKt.setupList(authorsList);
        getBinding().add.setOnClickListener(new OnClickListenerAdapter(this));
        LifecycleOwner lifecycleOwnerU = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwnerU, "viewLifecycleOwner");
        // The view lifecycle scope cancels all three collectors when the view is destroyed, so no
        // emission reaches a dead binding or adapter.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwnerU);
        final Flow[] arr3 = new Flow[3];
        StateFlow<List<AuthorItem>> packs = getViewModel().authors;

        // Hands every new authors list to the adapter
        @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.steps.Step4Fragment$onViewCreated$4", f = "Step4Fragment.kt", l = {}, m = "invokeSuspend")
        final class AuthorsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            // Latest list handed to this collector; invoke and create store it before
            // invokeSuspend reads it.
            public Object items;

            @Override
            public Object invoke(Object p1, Object p2) {
                // Each emission gets a fresh collector that runs at once without suspending, so
                // every list is submitted synchronously on the collecting coroutine.
                List items = (List) p1;
                Continuation continuation = (Continuation) p2;
                AuthorsCollector authorsCollector = new AuthorsCollector(continuation);
                authorsCollector.items = items;
                Unit unit = Unit.INSTANCE;
                authorsCollector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                List items = (List) this.items;
                // The adapter field is read on each emission, not captured once, so the collector
                // always uses the adapter assigned in onViewCreated.
                ListAdapter adapter = AuthorsFragment.this.itemsAdapter;
                // submitList diffs the new list against the current one off the main thread, using
                // the adapter's diff callback, and then dispatches the changes.
                adapter.submitList(items);
                return Unit.INSTANCE;
            }

            public AuthorsCollector(Continuation<? super AuthorsCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                AuthorsCollector authorsCollector = new AuthorsCollector((Continuation) completion);
                authorsCollector.items = value;
                return (Continuation<Unit>) (Continuation) authorsCollector;
            }
        }

        // The null-completion instance only serves as a template; onEach calls invoke with each
        // emitted list.
        arr3[0] = FlowKt.onEach(packs, new AuthorsCollector(null));
        Flow<Integer> js = getViewModel().stepEventsFlow;
        // Receives the indices that EditAuthorReference emits when a row's edit button is tapped.
        arr3[1] = FlowKt.onEach(js, new AuthorEditorChangedHandler(this));
        // Receives stepState values: an index asks for a confirmation dialog and null clears it.
        arr3[2] = FlowKt.onEach(getViewModel().stepStateFlow, new DeleteConfirmationHandler(this));
        FlowLauncher.launchAll(lifecycleScope, arr3);
    }

    public final FragmentStep4Binding getBinding() {
        // delegatedProperties[0] is the views property reference built in the static block, and it
        // identifies this delegate to FragmentViewBinding.
        return (FragmentStep4Binding) this.viewBinding.getValue(this, delegatedProperties[0]);
    }

    static {
        // Builds the property metadata for the binding delegate first, then computes the editor
        // tag.
        KProperty[] arr = new KProperty[1];
        PropertyReference1Impl viewsProperty = new PropertyReference1Impl(AuthorsFragment.class, "views", "getViews()Lcom/zentano/tlpacker/databinding/FragmentStep4Binding;", 0);
        arr[0] = Reflection.property1(viewsProperty);
        delegatedProperties = arr;
        String tag = null;
        Companion = new AuthorsFragment.Companion(null);
        // The editor's tag is the qualified Kotlin name of its class
        Class editorClass = ((ClassReference) Reflection.getOrCreateKotlinClass(AuthorEditorFragment.class)).getJClass();
        Intrinsics.checkNotNullParameter(editorClass, "jClass");
        // Anonymous or local classes leave the tag null; for a named class such as
        // AuthorEditorFragment, the else branch gives its qualified Kotlin name, or its canonical
        // Java name if that is null.
        if (!editorClass.isAnonymousClass() && !editorClass.isLocalClass()) {
            // For arrays, a primitive component maps to a name such as kotlin.IntArray (kotlin.Int
            // plus "Array"), and every other array becomes kotlin.Array.
            if (editorClass.isArray()) {
                Class componentType = editorClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = ClassReference.Companion.getClassQualifiedName(componentType);
                    if (primitiveName != null) {
                        tag = Intrinsics.stringPlus(primitiveName, "Array");
                    }
                }
                if (tag == null) {
                    tag = "kotlin.Array";
                }
            } else {
                tag = ClassReference.Companion.getClassQualifiedName(editorClass);
                if (tag == null) {
                    tag = editorClass.getCanonicalName();
                }
            }
        }
        fragmentTag = tag;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Binds AuthorItem rows to ItemPackAuthorBinding views and hands each row's position to its
     * edit and delete buttons.
     */
    public static final class AuthorsAdapter extends BindingListAdapter {
        public final Function1<Integer, Unit> onEditClick;
        public final Function1<Integer, Unit> onDeleteClick;

        @Override
        public void bindItem(ViewBinding binding, Object item, int position) {
            ItemPackAuthorBinding itemBinding = (ItemPackAuthorBinding) binding;
            AuthorItem author = (AuthorItem) item;
            // The two buttons get listeners that carry the adapter and the row position and differ
            // only in the selector value, 0 or 1.
            itemBinding.edit.setOnClickListener(new AuthorItemClickListener(this, position, 0));
            itemBinding.delete.setOnClickListener(new AuthorItemClickListener(this, position, 1));
            ImageView image = itemBinding.image;
            Drawable drawable;
            // The author's image file is loaded only when it exists; otherwise the row falls back
            // to the default icon.
            if (author.imageFile.exists()) {
                Resources resources = itemBinding.image.getResources();
                drawable = ImageLoader.INSTANCE.loadDrawable(resources, author.imageFile);
            } else {
                // Default icon tinted with the theme's primary color
                Context context = itemBinding.image.getContext();
                Drawable icon = ContextCompat.getDrawable(context, com.zentano.tlpacker.R.drawable.default_file_icon);
                // mutate gives this row its own drawable state, so tinting does not alter the
                // shared cached icon used by other rows.
                drawable = icon.mutate();
                TypedValue value = new TypedValue();
                // Passing true resolves attribute references, so value.data holds the final color
                // integer used as the tint.
                context.getTheme().resolveAttribute(com.zentano.tlpacker.R.attr.colorPrimary, value, true);
                drawable.setTint(value.data);
            }
            image.setImageDrawable(drawable);
            itemBinding.name.setText(author.name);
            // author.color is applied directly as an ARGB color integer.
            itemBinding.name.setTextColor(author.color);
        }

        /** Rows are bound with their position, which bindItem hands to the row's buttons. */
        @Override
        public void onBindViewHolder(BindingListAdapter.Holder holder, int position) {
            bindItem(holder.getBinding(), getItem(position), position);
        }

        /** A row bound without its position takes the item's place in the current list. */
        @Override
        public void onBindViewHolder(ViewBinding binding, Object item) {
            // indexOf returns the first matching item, or -1 if the item is no longer in the
            // current list, and that value is then passed to the buttons.
            bindItem(binding, item, getCurrentList().indexOf(item));
        }

        public AuthorsAdapter(Function1<? super Integer, Unit> onEditClick, Function1<? super Integer, Unit> onDeleteClick) {
            super(AuthorItemInflater.INSTANCE, AuthorDiffCallback.INSTANCE, null, 4);
            // The casts only narrow the wildcard types; the same function objects are stored.
            this.onEditClick = (Function1<Integer, Unit>) onEditClick;
            this.onDeleteClick = (Function1<Integer, Unit>) onDeleteClick;
        }
    }
}
