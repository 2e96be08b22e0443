package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * MaterialAlertDialogBuilder under the compiled app's name. params stands for the builder's
 * AlertParams, of which the app sets the dismiss listener; create() hands it on.
 */
public class DialogBuilder extends MaterialAlertDialogBuilder {
    public final Params params = new Params();

    public DialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    @Override
    public AlertDialog create() {
        if (params.onDismissListener != null) {
            setOnDismissListener(params.onDismissListener);
        }
        return super.create();
    }

    /** The dialog parameters the app writes directly. */
    public static final class Params {
        public DialogInterface.OnDismissListener onDismissListener;
    }
}
