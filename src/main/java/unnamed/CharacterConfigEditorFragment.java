/*
 * A screen for editing the file name of one character in a pack and saving it to a file. onCreate
 * registers a file-save launcher whose result goes to the view model's saveToFile. onViewCreated
 * sets up three paths. Typing in the field rewrites that character in the session's PackData. The
 * save button is wired to SaveClickListener. Each value from the view model's characterName flow
 * is written back into the field. The view binding and the view model are both lazy, and they are
 * resolved on first use through ConfigBinder and through ViewModelStoreProducer with
 * OwnerProducer.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.zentano.tlpacker.R;
import com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorViewModel;
import com.zentano.tlpacker.utils.FragmentViewBinding;

import java.io.File;
import java.util.List;

public class CharacterConfigEditorFragment extends BaseFragment {

  /**
   * Its only entry is the property reference that viewBinding.getValue receives as its key.
   */
  public static final KProperty[] PROPERTIES;
  public static final Companion COMPANION;

  public final Lazy viewModel;
  public final FragmentViewBinding viewBinding;
  /**
   * Set in onCreate, because result launchers must be registered before the fragment starts.
   */
  public ActivityResultLauncher<String> fileLauncher;

  public CharacterConfigEditorFragment() {
    super(R.layout.fragment_config_editor_character);
    // Builds the binding lazily from the inflated root view through ConfigBinder.INSTANCE.
    this.viewBinding = new FragmentViewBinding(this, ConfigBinder.INSTANCE);
    // OwnerProducer returns this fragment, so the view model lives in this fragment's own
    // ViewModelStore.
    OwnerProducer ownerProducer = new OwnerProducer(this);
    this.viewModel = FragmentViewModelLazy.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CharacterConfigEditorViewModel.class), new ViewModelStoreProducer(ownerProducer), null);
  }

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl viewsReference = new PropertyReference1Impl(CharacterConfigEditorFragment.class, "views", "getViews()Lcom/zentano/tlpacker/databinding/FragmentConfigEditorCharacterBinding;", 0);
    properties[0] = viewsReference;
    PROPERTIES = properties;
    COMPANION = new Companion(null);
  }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Only this field is watched, and only afterTextChanged does any work.
      TextView fileNameView = this.getBinding().fileName;
      fileNameView.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            CharacterConfigEditorViewModel model = CharacterConfigEditorFragment.this.getViewModel();
            TextInputEditText fileNameInput = CharacterConfigEditorFragment.this.getBinding().fileName;
            String fileName = ViewTextKt.getTextString(fileNameInput);
            // Reads the current PackData snapshot, so each keystroke builds on the latest session
            // state.
            PackData packData = model.sessionDataHolder.getFlow().getValue();
            // The holder must be a MapConfigStateFlow, or this cast throws ClassCastException.
            MapConfigStateFlow holder = (MapConfigStateFlow) model.sessionDataHolder;
            List characters = packData.characters;
            int index = model.characterIndex;
            // characterIndex must be a valid index into characters, or get throws
            // IndexOutOfBoundsException; the entry's existing file is kept.
            File file = ((CharacterItem)characters.get(index)).getFile();
            // Replaces only the entry at index. For example, characters [A(fa,"x"), B(fb,"y")]
            // with index 1 and typed text "z" becomes [A, CharacterItem(fb,"z")].
            holder.update(PackData.copy(packData, null, null, null, null, null, 0, null, false, null, null, null, null, null, null, null, null, ListUtils.replaceAt(characters, index, new CharacterItem(file, fileName)), null, null, 458751));
         }

         @Override
         public void beforeTextChanged( CharSequence s,  int start,  int count,  int after) {
         }

         @Override
         public void onTextChanged( CharSequence s,  int start,  int before,  int count) {
         }
      });
      this.getBinding().saveToFile.setOnClickListener(new SaveClickListener(this));
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      // Ties collection to the view's lifecycle, not to the fragment's, so it stops when the view
      // is destroyed.
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
      StateFlow<String> characterName = this.getViewModel().characterName;

      // Copies every emitted name into the file name field
      @DebugMetadata(c = "com.zentano.tlpacker.ui.pack_creation.editors.CharacterConfigEditorFragment$onViewCreated$3", f = "CharacterConfigEditorFragment.kt", l = {}, m = "invokeSuspend")
      final class FileNameUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
         // Holds the name that invoke or create received, for invokeSuspend to read.
         public Object value;

         @Override
         public Object invoke(Object name, Object continuation) {
            // Each emitted name gets a fresh instance, which runs synchronously here and returns
            // Unit.
            FileNameUpdater updater = new FileNameUpdater((Continuation) continuation);
            updater.value = (String) name;
            Unit unit = Unit.INSTANCE;
            updater.invokeSuspend(unit);
            return unit;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Rethrows the failure if the resumed result carries one.
            ResultKt.throwOnFailure(result);
            String name = (String) this.value;
            TextInputEditText fileNameInput = CharacterConfigEditorFragment.this.getBinding().fileName;
            ViewTextKt.setTextString(fileNameInput, name);
            return Unit.INSTANCE;
         }

         public FileNameUpdater(Continuation<? super FileNameUpdater> continuation) {
            super(2, (Continuation) continuation);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            FileNameUpdater updater = new FileNameUpdater((Continuation) continuation);
            updater.value = value;
            return (Continuation<Unit>) (Continuation) updater;
         }
      }
      // The null continuation is never resumed; the launched flow calls invoke on this template
      // for each element.
      FileNameUpdater updater = new FileNameUpdater(null);
      // Collection is tied to the lifecycle scope of this.getViewLifecycleOwner() and runs only while that scope is
      // active.
      FlowKt.launchIn(FlowKt.onEach(characterName, updater), scope);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The contract carries the MIME type used when a file is saved.
      OctetStreamContract contract = new OctetStreamContract("application/octet-stream");
      CharacterConfigEditorViewModel model = this.getViewModel();
      // The launcher's result is passed straight to the view model's saveToFile.
      this.fileLauncher = this.registerForActivityResult(contract, model::saveToFile);
   }

   public final CharacterConfigEditorViewModel getViewModel() {
      // The first call creates or fetches the view model; later calls return the same instance.
      return (CharacterConfigEditorViewModel)this.viewModel.getValue();
   }

   public final FragmentConfigEditorCharacterBinding getBinding() {
      return (FragmentConfigEditorCharacterBinding)this.viewBinding.getValue(this, PROPERTIES[0]);
   }

  public static final class Companion {
    /**
     * The marker argument is ignored.
     */
    public Companion(ListUtils marker) {
    }
  }
}
