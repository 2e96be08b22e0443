/*
 * Shows one button per resource category with the number of items in the current pack, refreshed
 * from the view model's sessionState flow. Tapping a button pushes a Step3ModifiedFilesFragment
 * for that category onto the child back stack inside fragment_container. refreshVisibility
 * switches between the section list and that container according to whether any child fragment
 * exists. It runs on child attach and detach, on resume and pause, and once the view exists. It
 * also enables the back callback, so a back press pops the child first. onCreate must build
 * filesAdapter before onViewCreated or a flow emission reads it.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zentano.tlpacker.R;
import com.zentano.tlpacker.ui.pack_creation.steps.Step3ViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import java.util.Collection;
import java.util.Objects;
import kotlinx.coroutines.flow.FlowKt;

public final class Step3Fragment extends BaseFragment {
    /**
     * Property key passed to viewBindingDelegate.getValue; index 0 describes the "views" binding
     * property.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(Step3Fragment.class, "views", "getViews()Lcom/zentano/tlpacker/databinding/FragmentStep3Binding;", 0)};
    public static final Companion COMPANION = new Companion(null);
    /**
     * Assigned in onCreate; onViewCreated and UpdateSections throw an uninitialized-property
     * exception if they run before that.
     */
    public SectionsAdapter filesAdapter;
    /**
     * True only between onResume and onPause; refreshVisibility uses it to keep back handling off
     * while the fragment is not resumed.
     */
    public boolean resumed;
    /**
     * Starts disabled and is turned on or off only by refreshVisibility.
     */
    public final OnBackPressedCallback backCallback;
    /**
     * Read by refreshVisibility through ensureBinding, whose null result makes that method do
     * nothing.
     */
    public final FragmentViewBinding<FragmentStep3Binding> viewBinding;
    /**
     * Holds the same FragmentViewBinding object as viewBinding, so both see one binding.
     */
    public final FragmentViewBinding viewBindingDelegate;
    /**
     * Step3ViewModel, resolved on first getValue from this fragment's own ViewModelStore through
     * FragmentProvider and ViewModelStoreProvider.
     */
    public final Lazy viewModelLazy;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * List adapter whose rows are single buttons, each labelled with a category name and its item
     * count.
     */
    public static final class SectionsAdapter extends BindingListAdapter {
        public final Function1<ResourceType, Unit> onItemClick;

        /**
         * Value type for one row; equality covers both the category and the count.
         */
        public static final class Item {
            public final ResourceType category;
            public final int numberOfItems;

            public Item(ResourceType category, int numberOfItems) {
                this.category = category;
                this.numberOfItems = numberOfItems;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Item)) {
                    return false;
                }
                Item item = (Item) other;
                return this.category == item.category && this.numberOfItems == item.numberOfItems;
            }

            @Override
            public int hashCode() {
                // Hash built from the same two fields that equals compares, so equal Items hash
                // alike; for a count of 3 it is category hash times 31 plus 3.
                return (this.category.hashCode() * 31) + this.numberOfItems;
            }

            @Override
            public String toString() {
                return "Item(category=" + this.category + ", numberOfItems=" + this.numberOfItems + ')';
            }
        }

        /**
         * Function reference to ItemStep3SectionBinding.inflate, given to BindingListAdapter as
         * its row inflater.
         */
        public static final class SectionBindingInflater extends FunctionReferenceImpl implements Function3 {
            public static final SectionBindingInflater INSTANCE = new SectionBindingInflater();

            public SectionBindingInflater() {
                super(3, ItemStep3SectionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentano/tlpacker/databinding/ItemStep3SectionBinding;", 0);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
            }

            public final ItemStep3SectionBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolValue) {
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                // Inflates without attaching and adds the view by hand only when the flag asks for
                // it.
                View inflate = layoutInflater.inflate(R.layout.item_step_3_section, viewGroup, false);
                if (boolValue) {
                    viewGroup.addView(inflate);
                }
                Objects.requireNonNull(inflate, "rootView");
                Button button = (Button) inflate;
                // The inflated root is itself the button, so the same view fills both binding
                // slots.
                return new ItemStep3SectionBinding(button, button);
            }
        }

        /**
         * Treats two Items as matching when their categories are equal, whatever their counts.
         */
        public static final class SameCategoryCheck extends Lambda implements Function2 {
            public static final SameCategoryCheck INSTANCE = new SameCategoryCheck();

            public SameCategoryCheck() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return Boolean.valueOf(invoke((Item) obj, (Item) obj2));
            }

            public final boolean invoke(Item item, Item item2) {
                Intrinsics.checkNotNullParameter(item, "oldItem");
                Intrinsics.checkNotNullParameter(item2, "newItem");
                return item.category == item2.category;
            }
        }

        /**
         * Compares only counts; with SameCategoryCheck it covers both fields of Item.
         */
        public static final class SameCountCheck extends Lambda implements Function2 {
            public static final SameCountCheck INSTANCE = new SameCountCheck();

            public SameCountCheck() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return Boolean.valueOf(invoke((Item) obj, (Item) obj2));
            }

            public final boolean invoke(Item item, Item item2) {
                Intrinsics.checkNotNullParameter(item, "oldItem");
                Intrinsics.checkNotNullParameter(item2, "newItem");
                return item.numberOfItems == item2.numberOfItems;
            }
        }

        @Override
        public void onBindViewHolder(ViewBinding holder, Object obj) {
            ItemStep3SectionBinding binding = (ItemStep3SectionBinding) holder;
            Item item = (Item) obj;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            // A new listener is set on every bind, so a recycled button always refers to the Item
            // it currently shows.
            binding.sectionButton.setOnClickListener(new SectionClickListener(this, item));
            android.content.Context context = binding.root.getContext();
            int categoryName;
            // Cases follow the ordinals of ResourceType.
            switch (item.category.ordinal()) {
                case 0:
                    categoryName = R.string.maps;
                    break;
                case 1:
                    categoryName = R.string.mods;
                    break;
                case 2:
                    categoryName = R.string.gui;
                    break;
                case 3:
                    categoryName = R.string.fonts;
                    break;
                case 4:
                    categoryName = R.string.audio;
                    break;
                case 5:
                    categoryName = R.string.textures;
                    break;
                case 6:
                    categoryName = R.string.characters;
                    break;
                case 7:
                    categoryName = R.string.translations;
                    break;
                // An ordinal past 7 has no label and throws here; for example ordinal 5 maps to
                // textures and 0 to maps.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String string = context.getString(categoryName);
            Intrinsics.checkNotNullExpressionValue(string, "root.context.getString(\n…          }\n            )");
            // Produces text such as "<label>: 3" for a category holding three items.
            binding.sectionButton.setText(string + ": " + item.numberOfItems);
        }

        /**
         * The unchecked cast only narrows the wildcard type; the same function object is stored.
         */
        public SectionsAdapter(Function1<? super ResourceType, Unit> onItemClick) {
            super(SectionBindingInflater.INSTANCE, SameCategoryCheck.INSTANCE, SameCountCheck.INSTANCE);
            this.onItemClick = (Function1<ResourceType, Unit>) onItemClick;
        }
    }

    /**
     * Created disabled; when enabled it takes the back press and pops the top child fragment
     * instead of leaving the screen.
     */
    public final class BackCallback extends OnBackPressedCallback {
        public BackCallback() {
            super(false);
        }

        @Override
        public void handleOnBackPressed() {
            FragmentManager manager = Step3Fragment.this.getChildFragmentManager();
            // popBackStack runs asynchronously; the later detach callback calls refreshVisibility,
            // which shows the list again.
            manager.popBackStack();
        }
    }

    /**
     * Function reference bound to this fragment and used as the adapter's click handler; its body
     * does the navigation itself.
     */
    public static final class SectionClickHandler extends FunctionReferenceImpl implements Function1 {
        public SectionClickHandler(Step3Fragment step3Fragment) {
            super(1, step3Fragment, Step3Fragment.class, "onSectionClicked", "onSectionClicked(Lcom/zentano/tlpacker/data/FileCategory;)V", 0);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ResourceType) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ResourceType resourceType) {
            Intrinsics.checkNotNullParameter(resourceType, "p0");
            Step3Fragment step3Fragment = (Step3Fragment) this.receiver;
            Companion companion = Step3Fragment.COMPANION;
            FragmentManager manager = step3Fragment.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullParameter(resourceType, "filesCategory");
            Fragment step3ModifiedFilesFragment = new Step3ModifiedFilesFragment();
            Bundle bundle = new Bundle();
            // The clicked category goes to the child fragment in its arguments under the
            // "files_category" key, so ResourceType must be Serializable.
            bundle.putSerializable("files_category", resourceType);
            step3ModifiedFilesFragment.setArguments(bundle);
            // The child is added to fragment_container rather than replacing anything; the tag and
            // back-stack name are the same string.
            transaction.add(R.id.fragment_container, step3ModifiedFilesFragment, "Step3ModifiedFilesFragment");
            transaction.addToBackStack("Step3ModifiedFilesFragment");
            // The commit is asynchronous, and the attach callback registered in onCreate refreshes
            // visibility once it executes.
            transaction.commit();
        }
    }

    /**
     * Calls the owner producer on every invocation and returns that owner's ViewModelStore.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    /**
     * Returns the fragment it was given, so the view model is scoped to this fragment and not to
     * its activity.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Function reference to FragmentStep3Binding.bind, which binds an already inflated view.
     */
    public static final class FragmentStep3Binder extends FunctionReferenceImpl implements Function1 {
        public static final FragmentStep3Binder INSTANCE = new FragmentStep3Binder();

        public FragmentStep3Binder() {
            super(1, FragmentStep3Binding.class, "bind", "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentStep3Binding;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((View) obj);
        }

        /**
         * missingId tracks the ID looked up last, so the exception names the first required view that is
         * missing.
         */
        public final FragmentStep3Binding invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            // The ID is updated before each lookup, so the error names the first missing view; for
            // example, an absent sections_list reports that ID.
            int missingId = R.id.fragment_container;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container);
            if (fragmentContainerView != null) {
                missingId = R.id.sections_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sections_list);
                if (recyclerView != null) {
                    missingId = R.id.sections_list_container;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.sections_list_container);
                    if (scrollView != null) {
                        // The root view is cast to FrameLayout, so a layout with a different root
                        // type throws ClassCastException.
                        return new FragmentStep3Binding((FrameLayout) view, fragmentContainerView, recyclerView, scrollView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Coroutine body run once per sessionState emission; create stores the emitted pack in the
     * pack field of a fresh instance.
     */
    @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.steps.Step3Fragment$onViewCreated$1", f = "Step3Fragment.kt", l = {}, m = "invokeSuspend")
    final class UpdateSections extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object pack;

        public UpdateSections(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            UpdateSections updateSections = new UpdateSections(continuation);
            updateSections.pack = value;
            return updateSections;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Each emission gets its own instance through create before the body runs.
            return ((UpdateSections) create((PackData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows the failure when the coroutine was resumed with one.
            ResultKt.throwOnFailure(obj);
            PackData packData = (PackData) this.pack;
            SectionsAdapter sectionsAdapter = Step3Fragment.this.filesAdapter;
            if (sectionsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
                throw null;
            }
            // Eight rows in a fixed display order (Texture, Map, Character, GUI, Translation,
            // Font, Audio, Mod), which differs from the ordinal order used for labels. Each count
            // is the size of the matching PackData list.
            sectionsAdapter.submitList(CollectionsKt.listOf(new SectionsAdapter.Item(ResourceType.Texture, packData.textures.size()), new SectionsAdapter.Item(ResourceType.Map, packData.maps.size()), new SectionsAdapter.Item(ResourceType.Character, packData.characters.size()), new SectionsAdapter.Item(ResourceType.GUI, packData.gui.size()), new SectionsAdapter.Item(ResourceType.Translation, packData.translations.size()), new SectionsAdapter.Item(ResourceType.Font, packData.fonts.size()), new SectionsAdapter.Item(ResourceType.Audio, packData.audio.size()), new SectionsAdapter.Item(ResourceType.Mod, packData.mods.size())));
            return Unit.INSTANCE;
        }
    }

    /**
     * Both binding fields receive one FragmentViewBinding object, and the view model is not
     * created until viewModelLazy is first read.
     */
    public Step3Fragment() {
        super(R.layout.fragment_step_3);
        FragmentViewBinding<FragmentStep3Binding> fragmentViewBinding = new FragmentViewBinding<>(this, FragmentStep3Binder.INSTANCE);
        this.viewBinding = fragmentViewBinding;
        this.viewBindingDelegate = fragmentViewBinding;
        // The null factory producer means the fragment's default ViewModel factory is used.
        this.viewModelLazy = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Step3ViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
        this.backCallback = new BackCallback();
    }

    /**
     * Shows exactly one of the section list and the child container, then sets whether back
     * presses pop the child stack. It is safe to call before the view exists or after it is gone,
     * because a null binding returns early.
     */
    public final void refreshVisibility() {
        FragmentStep3Binding ensureBinding = this.viewBinding.ensureBinding();
        if (ensureBinding == null) {
            return;
        }
        Collection fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        // Any fragment in the child manager counts, so one pushed section is enough to hide the
        // list.
        boolean isNotEmpty = !fragments.isEmpty();
        ScrollView scrollView = ensureBinding.sectionsListContainer;
        Intrinsics.checkNotNullExpressionValue(scrollView, "views.sectionsListContainer");
        if (isNotEmpty) {
            ViewAnimations.hide(scrollView, 0L, 1);
            FragmentContainerView fragmentContainerView = ensureBinding.fragmentContainer;
            Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "views.fragmentContainer");
            ViewAnimations.show(fragmentContainerView, 0L, 1);
        } else {
            ViewAnimations.show(scrollView, 0L, 1);
            FragmentContainerView fragmentContainerView2 = ensureBinding.fragmentContainer;
            Intrinsics.checkNotNullExpressionValue(fragmentContainerView2, "views.fragmentContainer");
            ViewAnimations.hide(fragmentContainerView2, 0L, 1);
        }
        // Back presses pop the child stack only while resumed and a child fragment is shown.
        this.backCallback.setEnabled(isNotEmpty && this.resumed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getChildFragmentManager();
        // Each child attach or detach changes whether a child exists, so both refresh the
        // visibility.
        FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                Intrinsics.checkNotNullParameter(context, "context");
                Step3Fragment.this.refreshVisibility();
            }

            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                Step3Fragment.this.refreshVisibility();
            }
        };
        // Registered non-recursively, so only direct children of this fragment's child manager
        // trigger the callbacks.
        manager.registerFragmentLifecycleCallbacks(callbacks, false);
        // Created before any view exists, so onViewCreated and flow emissions can rely on it;
        // clicks are routed to SectionClickHandler bound to this fragment.
        this.filesAdapter = new SectionsAdapter(new SectionClickHandler(this));
        // Tied to this fragment's lifecycle, the callback receives back presses only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public void onPause() {
        // Cleared before refreshing, so the back callback is disabled while paused.
        this.resumed = false;
        refreshVisibility();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume so the refresh below can enable back handling when a child is
        // shown.
        this.resumed = true;
        refreshVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = ((FragmentStep3Binding) this.viewBindingDelegate.getValue(this, delegatedProperties[0])).sectionsList;
        SectionsAdapter sectionsAdapter = this.filesAdapter;
        if (sectionsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
            throw null;
        }
        recyclerView.setAdapter(sectionsAdapter);
        ((FragmentStep3Binding) this.viewBindingDelegate.getValue(this, delegatedProperties[0])).sectionsList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.space_medium), true, true, true));
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        // Collects sessionState in the view's lifecycle scope, so collection stops when the view
        // is destroyed; UpdateSections(null) only serves as a template for per-emission copies.
        FlowKt.launchIn(FlowKt.onEach(((Step3ViewModel) this.viewModelLazy.getValue()).sessionState, new UpdateSections(null)), scope);
        // Initial refresh once the binding exists, for example when child fragments were restored
        // before the view was created.
        refreshVisibility();
    }
}
