package unnamed;

import android.app.Dialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Turns stepState into a confirmation dialog. Any earlier dialog is always dismissed first.
 */
public final class DeleteConfirmationHandler
extends AdaptedFunctionReference
implements Function2 {
    public DeleteConfirmationHandler(Object authorsFragment) {
        super(2, authorsFragment, AuthorsFragment.class, "onShowDeleteConfirmationDialogChanged", "onShowDeleteConfirmationDialogChanged(Ljava/lang/Integer;)V", 4);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Integer p0 = (Integer) value;
        AuthorsFragment fragment = (AuthorsFragment) this.receiver;
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.dialog = null;
        // Null means no delete is pending, so only the dismissal above takes effect.
        if (p0 == null) return Unit.INSTANCE;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle(com.zentano.tlpacker.R.string.are_you_sure);
        // The index is captured in the listener, so confirming acts on the row chosen when this
        // dialog was built.
        builder.setPositiveButton(com.zentano.tlpacker.R.string.yes, new OnClickListenerImpl(fragment, p0));
        builder.setNegativeButton(com.zentano.tlpacker.R.string.no, new NegativeButtonClickListener(fragment));
        OnDismissListenerImpl dismissListener = new OnDismissListenerImpl(fragment);
        builder.setOnDismissListener(dismissListener);
        fragment.dialog = builder.show();
        return Unit.INSTANCE;
    }
}
