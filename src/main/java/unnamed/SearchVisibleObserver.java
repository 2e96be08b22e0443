/*
 * Applies the view model's isSearchActive flag to the search UI. It shows or hides the search
 * container, sets the SearchView's iconified state to the opposite of the flag, and moves focus
 * into or out of the field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchVisibleObserver extends AdaptedFunctionReference implements Function2<Boolean, Continuation<? super Unit>, Object> {
   /**
    * Runs for the first value a StateFlow delivers on collection as well, so the UI matches the
    * flag as soon as the view is set up.
    */
   @Override
   public Object invoke(Boolean visible, Continuation<? super Unit> continuation) {
      Step3ModifiedFilesFragment fragment = (Step3ModifiedFilesFragment)this.receiver;
      View container = fragment.getViews().searchFieldContainer;
      Intrinsics.checkNotNullExpressionValue(container, "views.searchFieldContainer");
      // GONE, so a hidden container takes no space in the layout.
      container.setVisibility(visible ? View.VISIBLE : View.GONE);
      fragment.getViews().searchField.setIconified(!visible);
      SearchView searchField = fragment.getViews().searchField;
      if (visible) {
         searchField.requestFocus();
      } else {
         searchField.clearFocus();
      }
      return Unit.INSTANCE;
   }

   /**
    * Bound to the receiver fragment; arity 2 covers the flag plus the continuation.
    */
   public SearchVisibleObserver(Object receiver) {
      super(2, receiver, Step3ModifiedFilesFragment.class, "onSearchVisibleChanged", "onSearchVisibleChanged(Z)V", 4);
   }
}
