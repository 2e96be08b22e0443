/*
 * Binds the root of the author step layout into FragmentStep4Binding by finding its two required
 * children, the add button and the authors list. AuthorsFragment passes INSTANCE to its view
 * binding delegate. A missing child raises a NullPointerException that names its resource.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewsBinder
extends FunctionReferenceImpl
implements Function1<View, FragmentStep4Binding> {
    public static final ViewsBinder INSTANCE = new ViewsBinder();

    public ViewsBinder() {
        // Arity 1 with no bound receiver; the name and signature strings only describe the
        // referenced bind function.
        super(1, FragmentStep4Binding.class, "bind", "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentStep4Binding;", 0);
    }

    @Override
    public FragmentStep4Binding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId tracks the ID currently being looked up, so the exception names whichever required
        // view is missing first.
        int missingId = com.zentano.tlpacker.R.id.add;
        FloatingActionButton add = (FloatingActionButton) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.add);
        if (add != null) {
            missingId = com.zentano.tlpacker.R.id.authors_list;
            RecyclerView authorsList = (RecyclerView) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.authors_list);
            if (authorsList != null) {
                // The root is cast to FrameLayout, so a layout with another root type fails with
                // ClassCastException rather than the missing view message.
                return new FragmentStep4Binding((FrameLayout) view, add, authorsList);
            }
        }
        // For example, if add is found but authors_list is not, missingId has already moved on to
        // authors_list, and the message names that entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
