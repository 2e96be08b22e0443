/*
 * Inflates one preview list item and wraps it in an ItemPreviewBinding, failing with a
 * NullPointerException that names the first required child view that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewItemInflater extends FunctionReferenceImpl implements Function3 {
	public static final PreviewItemInflater INSTANCE = new PreviewItemInflater();
	
	@Override
	public Object invoke(Object object, Object object1, Object object2) {
		LayoutInflater inflater = (LayoutInflater) object;
		ViewGroup parent = (ViewGroup) object1;
		boolean attachToParent = (Boolean) object2;
		Intrinsics.checkNotNullParameter(inflater, "p0");
		// The view is inflated without attaching so that the root itself is returned; when the
		// flag is set it is added to the parent afterwards.
		View view = inflater.inflate(com.zentano.tlpacker.R.layout.item_preview, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// missingId always names the view currently being looked up, so if delete is found but
		// image is not, the error reports the image ID.
		int missingId = com.zentano.tlpacker.R.id.delete;
		Button delete = (Button) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.delete);
		if (delete != null) {
			missingId = com.zentano.tlpacker.R.id.image;
			ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.zentano.tlpacker.R.id.image);
			if (image != null) {
				// The inflated root must be a MaterialCardView, or this cast fails.
				return new ItemPreviewBinding((MaterialCardView) view, delete, image);
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public PreviewItemInflater() {
		super(3, ItemPreviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentano/tlpacker/databinding/ItemPreviewBinding;", 0);
	}
}
