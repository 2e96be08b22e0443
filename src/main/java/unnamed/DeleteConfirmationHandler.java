/*
 * Shows or clears the delete confirmation dialog each time the step state emits. Any dialog the
 * fragment already holds is dismissed first and the field is cleared, so only one dialog is
 * tracked at a time. A null index stops there. A non-null index builds a yes/no alert and stores
 * the shown dialog back in the fragment.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DeleteConfirmationHandler
extends AdaptedFunctionReference
implements Function2<Integer, Continuation<? super Unit>, Object> {
    public DeleteConfirmationHandler(Object authorsFragment) {
        super(2, authorsFragment, AuthorsFragment.class, "onShowDeleteConfirmationDialogChanged", "onShowDeleteConfirmationDialogChanged(Ljava/lang/Integer;)V", 4);
    }

    @Override
    public Object invoke(Integer index, Continuation<? super Unit> continuation) {
        AuthorsFragment fragment = (AuthorsFragment) this.receiver;
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        fragment.dialog = null;
        // A null index means no confirmation is wanted, so only the dismissal above takes effect.
        if (index == null) return Unit.INSTANCE;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
        builder.setTitle(com.zentano.tlpacker.R.string.are_you_sure);
        builder.setPositiveButton(com.zentano.tlpacker.R.string.yes, new OnClickListenerImpl(fragment, index));
        builder.setNegativeButton(com.zentano.tlpacker.R.string.no, new NegativeButtonClickListener(fragment));
        // The dismiss listener also runs when a later emission or onDestroyView dismisses this
        // dialog, not only when a button is pressed.
        OnDismissListenerImpl dismissListener = new OnDismissListenerImpl(fragment);
        builder.setOnDismissListener(dismissListener);
        // show creates and displays the dialog, and keeping the result lets the next emission or
        // onDestroyView dismiss it.
        fragment.dialog = builder.show();
        return Unit.INSTANCE;
    }
}
