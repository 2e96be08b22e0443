/*
 * Screen that lists preview image files and lets the user add or delete them. The view model's
 * files StateFlow drives the list: onViewCreated builds the adapter, wires the RecyclerView and
 * the add-multiple button, then collects the flow in the view lifecycle scope and submits each
 * list to the adapter. Deleting a row goes through PreviewDeleteHandler, which asks for
 * confirmation before acting. onCreate registers the image picker launcher, and the view binding
 * and view model are reached through getViews and getViewModel.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentano.tlpacker.ui.pack_creation.steps.Step2ViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class Step2Fragment extends BaseFragment {
	/**
	 * Holds the reflective handle for the views property, which is passed to the binding
	 * delegate's getValue on every getViews call.
	 */
	public static final KProperty[] delegatedProperties;
	
	public static final Step2Fragment.Companion Companion;
	
	public TempDirectoryProvider tempDirectoryProvider;
	
	public ActivityResultLauncher<String> filePickerLauncher;
	
	public Step2Fragment.PreviewAdapter previewsAdapter;
	
	/**
	 * Resolves the FragmentStep2Binding through Step2BindingFactory when getViews is called.
	 */
	public final FragmentViewBinding binding;
	
	/**
	 * Store resolution starts from this fragment, which FragmentOwnerProvider supplies.
	 */
	public final Lazy viewModel;
	
	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl viewsProperty = new PropertyReference1Impl(Step2Fragment.class, "views", "getViews()Lcom/zentano/tlpacker/databinding/FragmentStep2Binding;", 0);
		properties[0] = Reflection.property1(viewsProperty);
		delegatedProperties = properties;
		Companion = new Step2Fragment.Companion(null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		PreviewDeleteHandler deleteHandler = new PreviewDeleteHandler(this);
		// The adapter must be assigned before the flow below is collected, because each emission
		// reads previewsAdapter and throws if it is still unset.
		this.previewsAdapter = new Step2Fragment.PreviewAdapter(deleteHandler);
		RecyclerView previewsList = getViews().previewsList;
		Step2Fragment.PreviewAdapter adapter = this.previewsAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("previewsAdapter");
			throw null;
		}
		previewsList.setAdapter(adapter);
		RecyclerView decoratedList = getViews().previewsList;
		int dimensionPixelSize = getResources().getDimensionPixelSize(com.zentano.tlpacker.R.dimen.space_medium);
		// The spacing equals the space_medium dimension converted to pixels.
		decoratedList.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize, true, true, true));
		RecyclerView scrolledList = getViews().previewsList;
		FloatingActionButton addMultiple = getViews().addMultiple;
		Intrinsics.checkNotNullExpressionValue(addMultiple, "views.addMultiple");
		// Scrolling of the list is reported to FabScrollListener together with the add-multiple
		// button.
		scrolledList.addOnScrollListener(new FabScrollListener(addMultiple));
		RecyclerView configuredList = getViews().previewsList;
		Intrinsics.checkNotNullExpressionValue(configuredList, "views.previewsList");
		ViewTextKt.setupList(configuredList);
		getViews().addMultiple.setOnClickListener(new AddMultipleClickListener(this));
		LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
		LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
		// A StateFlow hands its current list to a new collector, so the adapter is filled as soon
		// as collection starts.
		StateFlow<List<File>> previews = getViewModel().files;
		// Pushes every new list of preview files into the adapter
		@DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.steps.Step2Fragment$onViewCreated$3", f = "Step2Fragment.kt", l = {}, m = "invokeSuspend")
		final class PreviewsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
			public Object files;
			
			@Override
			public Object invoke(Object o, Object o1) {
				List list = (List) o;
				Continuation continuation = (Continuation) o1;
				// Each invocation builds a fresh instance that carries the emitted list and runs
				// its body at once, returning Unit without suspending.
				PreviewsUpdater updater = new PreviewsUpdater(continuation);
				updater.files = list;
				Unit unit = Unit.INSTANCE;
				updater.invokeSuspend(unit);
				return unit;
			}
			
			@Override
			public final Object invokeSuspend(Object o) {
				// Rethrows if the resumed value holds a failure, before the list is used.
				ResultKt.throwOnFailure(o);
				List previewFiles = (List) this.files;
				ListAdapter adapter = Step2Fragment.this.previewsAdapter;
				if (adapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("previewsAdapter");
					throw null;
				}
				adapter.submitList(previewFiles);
				return Unit.INSTANCE;
			}
			
			public PreviewsUpdater(Continuation<? super PreviewsUpdater> continuation) {
				super(2, (Continuation) continuation);
			}
			
			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				PreviewsUpdater updater = new PreviewsUpdater((Continuation) continuation);
				updater.files = value;
				return (Continuation<Unit>) (Continuation) updater;
			}
		}
		// Collection is tied to the view lifecycle scope, so it stops when that scope is cancelled
		// along with the view.
		PreviewsUpdater updater = new PreviewsUpdater(null);
		FlowKt.launchIn(FlowKt.onEach(previews, updater), scope);
	}
	
	public Step2Fragment() {
		super(com.zentano.tlpacker.R.layout.fragment_step_2);
		Step2BindingFactory bindingFactory = Step2BindingFactory.INSTANCE;
		binding = new FragmentViewBinding<>(this, bindingFactory);
		FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
		viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Step2ViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The picker accepts only PNG, WebP, JPEG and GIF images, and results go to
		// PickedImagesCallback for this fragment. Registering here happens before the fragment
		// starts, as the Activity Result API requires.
		filePickerLauncher = registerForActivityResult(new PickImagesContract(new String[]{"image/png", "image/webp", "image/jpeg", "image/gif"}), new PickedImagesCallback(this));
	}
	
	public final Step2ViewModel getViewModel() {
		// The first call creates or fetches the Step2ViewModel, and later calls return the same
		// instance.
		return (Step2ViewModel) viewModel.getValue();
	}
	
	public final FragmentStep2Binding getViews() {
		return (FragmentStep2Binding) binding.getValue(this, delegatedProperties[0]);
	}
	
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}
	
	public static final class PreviewAdapter extends BindingAdapter {
		/**
		 * Holds the deletion callback; onViewCreated supplies a PreviewDeleteHandler bound to the
		 * fragment.
		 */
		public final Function1<File, Unit> onDelete;
		
		@Override
		public void bindViewHolder(BindingViewHolder holder, Object value) {
			ItemPreviewBinding itemBinding = (ItemPreviewBinding) holder;
			File file = (File) value;
			Intrinsics.checkNotNullParameter(itemBinding, "<this>");
			Intrinsics.checkNotNullParameter(file, "item");
			// Each bind replaces the button's listener, so a recycled row never keeps the click
			// target of the file it showed before.
			itemBinding.delete.setOnClickListener(new DeletePreviewClickListener(this, file));
			ImageView image = itemBinding.image;
			Uri uri = Uri.fromFile(file);
			Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
			// The image is loaded from a file URI built from the item's path.
			image.setImageURI(uri);
		}
		
		public PreviewAdapter(Function1<? super File, Unit> onDelete) {
			// Rows are inflated through PreviewItemInflater.
			super(PreviewItemInflater.INSTANCE, null, null, 6);
			this.onDelete = (Function1<File, Unit>) onDelete;
		}
	}
}
