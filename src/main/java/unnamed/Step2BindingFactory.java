/*
 * Binds an already inflated step-two screen root to a FragmentStep2Binding by looking up the
 * add-multiple button and the previews list, throwing if either is missing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class Step2BindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final Step2BindingFactory INSTANCE = new Step2BindingFactory();
	
	@Override
	public Object invoke(Object object) {
		View view = (View) object;
		Intrinsics.checkNotNullParameter(view, "p0");
		// missingId is set before each lookup, so the thrown message names exactly the child that
		// was not found: add_multiple is checked first, then previews_list.
		int missingId = com.zentano.tlpacker.R.id.add_multiple;
		FloatingActionButton addMultiple = (FloatingActionButton) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.add_multiple);
		if (addMultiple != null) {
			missingId = com.zentano.tlpacker.R.id.previews_list;
			RecyclerView previewsList = (RecyclerView) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.previews_list);
			if (previewsList != null) {
				// The root view passed in must be a FrameLayout, otherwise this cast throws
				// ClassCastException.
				return new FragmentStep2Binding((FrameLayout) view, addMultiple, previewsList);
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public Step2BindingFactory() {
		// Describes this reference as the one-argument bind function of FragmentStep2Binding.
		super(1, FragmentStep2Binding.class, "bind", "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentStep2Binding;", 0);
	}
}
