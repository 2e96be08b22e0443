/*
 * Inflates the author row layout and binds its four required children into an
 * ItemPackAuthorBinding. If any child is missing, it throws a NullPointerException that names the
 * first missing view ID. AuthorsFragment's adapter uses the shared INSTANCE as its row factory.
 * The boxed three-argument invoke unwraps the Boolean and delegates to the primitive version.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorItemInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ItemPackAuthorBinding> {
    public static final AuthorItemInflater INSTANCE = new AuthorItemInflater();

    public AuthorItemInflater() {
        // Arity 3 with no bound receiver; the name and signature strings only describe the
        // referenced inflate function.
        super(3, ItemPackAuthorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentano/tlpacker/databinding/ItemPackAuthorBinding;", 0);
    }

    public final ItemPackAuthorBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked, so parent may be null, but it must be non-null when
        // attachToParent is true because addView is called on it directly.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated without attaching, so the parent only supplies layout params. It is
        // attached below only when attachToParent is true.
        View view = inflater.inflate(com.zentano.tlpacker.R.layout.item_pack_author, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId tracks the ID currently being looked up, so the exception names the first missing
        // view. The lookups run in the order delete, edit, image, name.
        int missingId = com.zentano.tlpacker.R.id.delete;
        Button delete = (Button) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.delete);
        if (delete != null) {
            missingId = com.zentano.tlpacker.R.id.edit;
            Button edit = (Button) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.edit);
            if (edit != null) {
                missingId = com.zentano.tlpacker.R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.image);
                if (image != null) {
                    missingId = com.zentano.tlpacker.R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.name);
                    if (name != null) {
                        // The root view is cast to MaterialCardView, so a layout with another root
                        // type fails here with ClassCastException rather than the missing view
                        // message.
                        return new ItemPackAuthorBinding((MaterialCardView) view, delete, edit, image, name);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name; for example, if delete and edit
        // are found but image is not, missingId still holds image and the message names that
        // entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ItemPackAuthorBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bl) {
        return this.invoke(layoutInflater, viewGroup, bl.booleanValue());
    }
}
