/*
 * Binds the character editor layout's root view to a FragmentConfigEditorCharacterBinding. It acts
 * as a one-argument Kotlin function reference, so CharacterConfigEditorFragment can hand INSTANCE
 * to FragmentViewBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.zentano.tlpacker.R;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConfigBinder
  extends FunctionReferenceImpl
  implements Function1 {
   public static final ConfigBinder INSTANCE = new ConfigBinder();

   @Override
   public Object invoke(Object p1) {
      View view = (View) p1;
      // id follows the view being looked up, so the error below names the first missing one.
      int id = R.id.file_name;
      TextInputEditText fileName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.file_name);
      if (fileName != null) {
         id = R.id.save_to_file;
         Button saveToFile = (Button) ViewBindings.findChildViewById(view, R.id.save_to_file);
         if (saveToFile != null) {
            // The root must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentConfigEditorCharacterBinding((ScrollView) view, fileName, saveToFile);
         }
      }
      // For example, if file_name exists but save_to_file is missing, id is R.id.save_to_file and
      // the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public ConfigBinder() {
      super(1, FragmentConfigEditorCharacterBinding.class, "bind",
              "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentConfigEditorCharacterBinding;",
              0);
   }
}
