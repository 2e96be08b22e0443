/*
 * A zero-argument function that returns the fragment it was built with, which
 * ViewModelStoreProducer uses as the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda implements Function0 {
   public final androidx.fragment.app.Fragment fragment;

   @Override
   public Object invoke() {
      return this.fragment;
   }

   public OwnerProducer(androidx.fragment.app.Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
