/*
 * A zero-argument function that asks its owner producer for the owner and returns that owner's
 * ViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public Object invoke() {
      // The producer's result must be a ViewModelStoreOwner, or this cast throws
      // ClassCastException; the owner is fetched again on every call.
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      return store;
   }

   public ViewModelStoreProducer(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
