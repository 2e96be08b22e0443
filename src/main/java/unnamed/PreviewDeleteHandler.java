/*
 * Bound handler for a preview deletion request on a Step2Fragment, bound to its onPreviewDelete;
 * it asks the user to confirm in a dialog before anything is removed.
 */
package unnamed;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewDeleteHandler extends FunctionReferenceImpl implements Function1 {
	@Override
	public Object invoke(Object object) {
		File file = (File) object;
		Intrinsics.checkNotNullParameter(file, "p0");
		Step2Fragment fragment = (Step2Fragment) this.receiver;
		MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
		dialog.setTitle(com.zentano.tlpacker.R.string.are_you_sure);
		// Only the yes button does work, passing the file and fragment to
		// DeletePreviewConfirmListener; the no button has no listener and just closes the dialog.
		dialog.setPositiveButton(com.zentano.tlpacker.R.string.yes, new DeletePreviewConfirmListener(file, fragment));
		dialog.setNegativeButton(com.zentano.tlpacker.R.string.no, null);
		dialog.show();
		return Unit.INSTANCE;
	}
	
	public PreviewDeleteHandler(Object receiver) {
		super(1, receiver, Step2Fragment.class, "onPreviewDelete", "onPreviewDelete(Ljava/io/File;)V", 0);
	}
}
