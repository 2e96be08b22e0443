package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the owner producer on each invoke and returns that owner's store; a null store fails with
 * the producer expression named.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
   public final Function0<? extends ViewModelStoreOwner> $ownerProducer;

   public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner)((Function0)this.$ownerProducer).invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
