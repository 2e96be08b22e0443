/*
 * Presents the files of one category from Step3ModifiedFilesViewModel, with the category chosen by
 * the view model's category ordinal (0 to 7). onCreate picks the picker MIME types for that
 * ordinal and registers the document and tree launchers. onViewCreated builds the matching
 * adapter, whose edit and delete callbacks return to onEditFile and onDeleteFile, and sets up the
 * search field, the two floating buttons and the list. It then collects four view-model flows in
 * the view's lifecycle scope: mappedItems fill the adapter, isSearchActive drives the search UI,
 * hasSelectedUris drives the common-prefix dialog, and errorMessages open error dialogs.
 * commonPrefixDialog is shared with CommonPrefixObserver and cleared in onDestroyView.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.resources.MaterialAttributes;
import com.zentano.tlpacker.R;
import com.zentano.tlpacker.ui.pack_creation.steps.Step3ModifiedFilesViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class Step3ModifiedFilesFragment extends BaseFragment {
   /**
    * Holds the reference to the views property that getViews hands to the binding delegate's
    * getValue.
    */
   public static final KProperty[] delegatedProperties;
   public static final Companion Companion;
   /**
    * Set in onViewCreated; every read, there and in SubmitFilesAction, throws an
    * uninitialized-property error while it is still null.
    */
   public ListAdapter<?, ?> filesAdapter;
   /**
    * Registered in onCreate, before the fragment is started, as registerForActivityResult
    * requires.
    */
   public ActivityResultLauncher<String> openDocumentLauncher;
   public ActivityResultLauncher<Uri> openTreeLauncher;
   /**
    * The dialog CommonPrefixObserver last showed. It is set there and cleared there on a false
    * value and in onDestroyView; closing through the dialog's own buttons leaves it set.
    */
   public AlertDialog commonPrefixDialog;
   public final FragmentViewBinding<FragmentStep3ModifiedFilesBinding> viewBinding;
   /**
    * Resolved on the first getViewModel call, with the store owner taken from
    * FragmentOwnerProvider(this).
    */
   public final Lazy viewModelLazy;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl viewsProperty = new PropertyReference1Impl(Step3ModifiedFilesFragment.class, "views",
              "getViews()Lcom/zentano/tlpacker/databinding/FragmentStep3ModifiedFilesBinding;", 0);
      properties[0] = Reflection.property1(viewsProperty);
      delegatedProperties = properties;
      Companion = new Companion(null);
   }

   /**
    * Passes the layout id to BaseFragment; the view model is only created later, when the Lazy is
    * first read.
    */
   public Step3ModifiedFilesFragment() {
      super(R.layout.fragment_step_3_modified_files);
      Step3ModifiedFilesViewBinder binder = Step3ModifiedFilesViewBinder.INSTANCE;
      this.viewBinding = new FragmentViewBinding<>(this, binder);
      FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
      this.viewModelLazy = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(Step3ModifiedFilesViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
   }

   /**
    * Only the positive button acts, through DeleteFileClickListener given this fragment and file;
    * the negative button has no listener and just closes the dialog.
    */
   public static final void onDeleteFile(Step3ModifiedFilesFragment fragment, PackFile file) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
      builder.setTitle(R.string.are_you_sure);
      builder.setPositiveButton(R.string.yes, new DeleteFileClickListener(fragment, file));
      builder.setNegativeButton(R.string.no, null);
      builder.show();
   }

   public static final void onEditFile(Step3ModifiedFilesFragment fragment, PackFile file) {
      // The index is the position in the view model's full files list, matched by id, not the row
      // in the possibly filtered list shown. With no match it stays -1 and no editor opens.
      Iterator<PackFile> iterator = fragment.getViewModel().files.getValue().iterator();
      // Example: with files [a, b, c] and a file whose id equals c's id, the loop stops at index
      // 2. Intrinsics.areEqual compares ids null-safely, so two null ids count as a match.
      int index = 0;
      while (true) {
         if (!iterator.hasNext()) {
            index = -1;
            break;
         }
         if (Intrinsics.areEqual(iterator.next().getId(), file.getId())) {
            break;
         }
         index++;
      }
      if (index == -1) return;
      EditFileDialog dialog;
      // The subtype picks both the dialog class and its argument key. For example, a MapFile at
      // index 2 opens MapEditDialog with map_index = 2, and each dialog gets only its own key.
      if (file instanceof MapFile) {
         dialog = new MapEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("map_index", index);
         dialog.setArguments(bundle);
      } else if (file instanceof GuiFile) {
         dialog = new GuiEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("gui_index", index);
         dialog.setArguments(bundle);
      } else if (file instanceof ModFile) {
         dialog = new ModEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("mod_index", index);
         dialog.setArguments(bundle);
      } else if (file instanceof FontFile) {
         dialog = new FontEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("font_index", index);
         dialog.setArguments(bundle);
      } else if (file instanceof AudioFile) {
         dialog = new AudioEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("audio_index", index);
         dialog.setArguments(bundle);
      } else if (file instanceof TextureFile) {
         dialog = new TextureEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("texture_index", index);
         dialog.setArguments(bundle);
      } else if (file instanceof CharacterFile) {
         dialog = new CharacterEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("character_index", index);
         dialog.setArguments(bundle);
      } else {
         // A PackFile of none of the eight checked subtypes throws NoWhenBranchMatchedException
         // and opens nothing.
         if (!(file instanceof TranslationFile)) {
            throw new NoWhenBranchMatchedException();
         }
         dialog = new TranslationEditDialog();
         Bundle bundle = new Bundle();
         bundle.putInt("translation_index", index);
         dialog.setArguments(bundle);
      }
      // Shown through the parent fragment manager with no tag.
      dialog.show(fragment.getParentFragmentManager(), null);
   }

   public final Step3ModifiedFilesViewModel getViewModel() {
      return (Step3ModifiedFilesViewModel)this.viewModelLazy.getValue();
   }

   public final FragmentStep3ModifiedFilesBinding getViews() {
      return this.viewBinding.getValue(this, delegatedProperties[0]);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      String mimeType;
      String[] mimeTypes;
      // The ordinals line up with the adapter switch in onViewCreated. Ordinal 0 means
      // octet-stream here and MapFilesAdapter there; ordinal 4 gives two types, audio/mpeg and
      // audio/ogg. Ordinal 1 passes an empty array, and any ordinal above 7 throws.
      switch (this.getViewModel().category.ordinal()) {
         case 0:
         case 6:
            mimeType = "application/octet-stream";
            mimeTypes = new String[]{mimeType};
            break;
         case 1:
            mimeTypes = new String[0];
            break;
         case 2:
         case 3:
         case 5:
            mimeType = "image/png";
            mimeTypes = new String[]{mimeType};
            break;
         case 4:
            mimeTypes = new String[]{"audio/mpeg", "audio/ogg"};
            break;
         case 7:
            mimeType = "application/json";
            mimeTypes = new String[]{mimeType};
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The shared callback class tells its uses apart by the int: 0 for the document result, 1
      // for the tree result, and 2 for the search close listener set in onViewCreated.
      this.openDocumentLauncher = this.registerForActivityResult(new OpenDocumentsContract(mimeTypes), new Step3FragmentCallbacks(this, 0));
      this.openTreeLauncher = this.registerForActivityResult(new OpenTreeContract(), new Step3FragmentCallbacks(this, 1));
   }

   /**
    * After the dialog is dismissed, the field is cleared so that when the view is recreated, the
    * next true hasSelectedUris value builds a new dialog instead of being skipped by the null
    * check.
    */
   @Override
   public void onDestroyView() {
      AlertDialog dialog = this.commonPrefixDialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.commonPrefixDialog = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      PackFilesAdapter adapter;
      // Same ordinal order as onCreate; every handler forwards to onEditFile or onDeleteFile.
      switch (this.getViewModel().category.ordinal()) {
         case 0:
            adapter = new MapFilesAdapter(new EditMapFileHandler(this), new DeleteMapFileHandler(this));
            break;
         case 1:
            adapter = new ModFilesAdapter(new EditModFileHandler(this), new DeleteModFileHandler(this));
            break;
         case 2:
            adapter = new GuiFilesAdapter(new EditGuiFileHandler(this), new DeleteGuiFileHandler(this));
            break;
         case 3:
            adapter = new FontFilesAdapter(new EditFontFileHandler(this), new DeleteFontFileHandler(this));
            break;
         case 4:
            adapter = new AudioFilesAdapter(new EditAudioFileHandler(this), new DeleteAudioFileHandler(this));
            break;
         case 5:
            adapter = new TextureFilesAdapter(new EditTextureFileHandler(this), new DeleteTextureFileHandler(this));
            break;
         case 6:
            adapter = new CharacterFilesAdapter(new EditCharacterFileHandler(this), new DeleteCharacterFileHandler(this));
            break;
         case 7:
            adapter = new TranslationFilesAdapter(new EditTranslationFileHandler(this), new DeleteTranslationFileHandler(this));
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Stored before anything reads it: setAdapter below and SubmitFilesAction both throw if it
      // is unset.
      this.filesAdapter = adapter;
      LayoutTransition layoutTransition = this.getViews().animatedContainer.getLayoutTransition();
      // Children showing or hiding no longer animate, while the change transitions stay as
      // configured.
      layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
      layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
      // Every text change, including clearing, writes the query into the view model, with a null
      // query becoming an empty string. Submit returns true, so the SearchView does no default
      // submit handling.
      this.getViews().searchField.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextChange(String query) {
            Step3ModifiedFilesViewModel model = Step3ModifiedFilesFragment.this.getViewModel();
            String text = query == null ? "" : query;
            model.searchQuery.setValue(text);
            return true;
         }

         @Override
         public boolean onQueryTextSubmit(String query) {
            return true;
         }
      });
      this.getViews().searchField.setOnCloseListener(new Step3FragmentCallbacks(this, 2));
      // Background in the surface color, tinted with the elevation overlay when the theme enables it
      FrameLayout searchFieldContainer = this.getViews().searchFieldContainer;
      View containerView = this.getViews().searchFieldContainer;
      Intrinsics.checkNotNullExpressionValue(containerView, "views.searchFieldContainer");
      Context context = containerView.getContext();
      boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
      int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
      float density = context.getResources().getDisplayMetrics().density;
      float elevation = containerView.getElevation();
      // The overlay applies only when the surface color is fully opaque. Example: elevation 8 px
      // at density 2 gives log1p(4) ≈ 1.609, times 4.5 plus 2 = 9.24, divided by 100, so about
      // 9.2% of the overlay color is layered on; the formula is capped at 1.
      if (overlayEnabled && ColorUtils.setAlphaComponent(surfaceColor, 255) == surfaceColor) {
         // Zero or negative density or elevation gives alpha 0, leaving the surface color
         // unchanged apart from the layering call.
         float overlayAlpha = !(density <= 0.0F) && !(elevation <= 0.0F)
                 ? Math.min(((float)Math.log1p((double)(elevation / density)) * 4.5F + 2.0F) / 100.0F, 1.0F) : 0.0F;
         int alpha = Color.alpha(surfaceColor);
         // The overlay is layered onto an opaque copy, then the surface's own alpha, which the
         // check above fixes at 255, is put back.
         surfaceColor = ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(surfaceColor, 255), overlayColor, overlayAlpha), alpha);
      }

      searchFieldContainer.setBackgroundColor(surfaceColor);
      RecyclerView filesList = this.getViews().filesList;
      ListAdapter<?, ?> listAdapter = this.filesAdapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
         throw null;
      }

      filesList.setAdapter(listAdapter);
      RecyclerView animatedList = this.getViews().filesList;
      Intrinsics.checkNotNullExpressionValue(animatedList, "views.filesList");
      // Without an animator, checkNotNull throws, and the cast requires a SimpleItemAnimator.
      // Turning off change animations redraws an item updated in place by submitList without the
      // default cross-fade.
      RecyclerView.ItemAnimator itemAnimator = animatedList.getItemAnimator();
      Intrinsics.checkNotNull(itemAnimator);
      ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
      RecyclerView addScrollList = this.getViews().filesList;
      FloatingActionButton addButton = this.getViews().add;
      Intrinsics.checkNotNullExpressionValue(addButton, "views.add");
      // Each floating button gets its own HideFabOnScrollListener on the same list, so both react
      // to the same scrolls.
      addScrollList.addOnScrollListener(new HideFabOnScrollListener(addButton));
      RecyclerView searchScrollList = this.getViews().filesList;
      FloatingActionButton searchButton = this.getViews().search;
      Intrinsics.checkNotNullExpressionValue(searchButton, "views.search");
      searchScrollList.addOnScrollListener(new HideFabOnScrollListener(searchButton));
      // FabClickListener tells its buttons apart by the int: 0 for add and 1 for search.
      this.getViews().add.setOnClickListener(new FabClickListener(this, 0));
      this.getViews().search.setOnClickListener(new FabClickListener(this, 1));
      RecyclerView decoratedList = this.getViews().filesList;
      int spacing = this.getViews().rootView.getContext().getResources().getDimensionPixelSize(R.dimen.space_medium);
      decoratedList.addItemDecoration(new SpacingItemDecoration(spacing, true, true, true));
      RecyclerView setupList = this.getViews().filesList;
      Intrinsics.checkNotNullExpressionValue(setupList, "views.filesList");
      ViewTextKt.setupList(setupList);
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
      // Collectors in the view lifecycle scope are cancelled when the view is destroyed, so a
      // recreated view collects again with fresh observers.
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
      Flow[] flows = new Flow[4];
      StateFlow<List<PackFile>> mappedItems = this.getViewModel().mappedItems;

      // Submits every new list of files to the adapter
      @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.steps.Step3ModifiedFilesFragment$onViewCreated$22", f = "Step3ModifiedFilesFragment.kt", l = {}, m = "invokeSuspend")
      final class SubmitFilesAction extends SuspendLambda implements Function2<Object, Object, Object> {
         public Object items;

         // Each value gets a fresh instance holding the list, and invokeSuspend runs at once. It
         // never suspends, so the adapter receives the list on the collecting coroutine.
         @Override
         public Object invoke(Object value, Object continuation) {
            List list = (List) value;
            Continuation completion = (Continuation) continuation;
            SubmitFilesAction action = new SubmitFilesAction(completion);
            action.items = list;
            Unit unit = Unit.INSTANCE;
            action.invokeSuspend(unit);
            return unit;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Rethrows if a failed result is passed in; otherwise the result is ignored.
            ResultKt.throwOnFailure(result);
            List files = (List) items;
            // Read on each value, so every list goes to whatever adapter the field holds at that
            // moment.
            ListAdapter<?, ?> currentAdapter = Step3ModifiedFilesFragment.this.filesAdapter;
            if (currentAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("filesAdapter");
               throw null;
            }
            currentAdapter.submitList(files);
            return Unit.INSTANCE;
         }

         public SubmitFilesAction(Continuation<? super SubmitFilesAction> completion) {
            super(2, (Continuation) completion);
         }

         // Builds a new instance carrying the given value, keeping one list per instance.
         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            SubmitFilesAction action = new SubmitFilesAction((Continuation) completion);
            action.items = value;
            return (Continuation<Unit>) (Continuation) action;
         }
      }

      // This instance only serves as the flow action; each value is handled by the new instance
      // that invoke makes.
      SubmitFilesAction submitFiles = new SubmitFilesAction(null);
      flows[0] = FlowKt.onEach(mappedItems, submitFiles);
      StateFlow<Boolean> searchActive = this.getViewModel().isSearchActive;
      SearchVisibleObserver searchVisibleObserver = new SearchVisibleObserver(this);
      flows[1] = FlowKt.onEach(searchActive, searchVisibleObserver);
      StateFlow<Boolean> hasSelectedUris = this.getViewModel().hasSelectedUris;
      CommonPrefixObserver commonPrefixObserver = new CommonPrefixObserver(this);
      flows[2] = FlowKt.onEach(hasSelectedUris, commonPrefixObserver);
      Flow<String> errorMessages = this.getViewModel().errorMessages;
      ErrorObserver errorObserver = new ErrorObserver(this);
      flows[3] = FlowKt.onEach(errorMessages, errorObserver);
      FlowLauncher.launchAll(scope, flows);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
