package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the fragment given at construction, so the view model store used is that
 * fragment's own.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0<Fragment> {
   public final Fragment $fragment;

   public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$fragment;
   }
}
