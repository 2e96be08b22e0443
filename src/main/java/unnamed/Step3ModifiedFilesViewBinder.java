/*
 * Turns an inflated step 3 modified-files view into a FragmentStep3ModifiedFilesBinding, as a
 * one-argument Kotlin function object. invoke checks the view, then looks up the children one
 * after another, each lookup nested in the success of the last, and builds the binding only when
 * all are found; the first miss drops out to the throw at the end.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentano.tlpacker.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the step 3 layout, whose root must be a FrameLayout or the cast throws, to its binding
 * class. All six children are required.
 */
public final class Step3ModifiedFilesViewBinder extends FunctionReferenceImpl implements Function1 {
   public static final Step3ModifiedFilesViewBinder INSTANCE = new Step3ModifiedFilesViewBinder();

   public Step3ModifiedFilesViewBinder() {
      // Arity 1 and the name and JVM signature of bind describe this object as a reference to that
      // function; invoke does the binding itself.
      super(1, FragmentStep3ModifiedFilesBinding.class, "bind", "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentStep3ModifiedFilesBinding;", 0);
   }

   @Override
   public Object invoke(Object value) {
      View view = (View) value;
      // A null view is rejected here, before any child lookup.
      Intrinsics.checkNotNullParameter(view, "p0");
      // id always holds the last id looked up, so on a miss the message names the first missing
      // child. Lookup order: add, animated_container, files_list, search, search_field,
      // search_field_container.
      int id = R.id.add;
      // A child that has the right id but another type throws ClassCastException here, not the
      // missing-view message.
      FloatingActionButton add = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.add);
      if (add != null) {
         id = R.id.animated_container;
         LinearLayout animatedContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.animated_container);
         if (animatedContainer != null) {
            id = R.id.files_list;
            RecyclerView filesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.files_list);
            if (filesList != null) {
               id = R.id.search;
               FloatingActionButton search = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.search);
               if (search != null) {
                  id = R.id.search_field;
                  SearchView searchField = (SearchView) ViewBindings.findChildViewById(view, R.id.search_field);
                  if (searchField != null) {
                     id = R.id.search_field_container;
                     FrameLayout searchFieldContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                             R.id.search_field_container);
                     if (searchFieldContainer != null) {
                        // The root is cast only now, so a root of the wrong type fails after all
                        // six children have been found.
                        return new FragmentStep3ModifiedFilesBinding((FrameLayout) view, add, animatedContainer, filesList, search, searchField, searchFieldContainer);
                     }
                  }
               }
            }
         }
      }
      // getResourceName gives the package:type/entry form; if files_list is absent, id still holds
      // R.id.files_list and the message ends in id/files_list.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
