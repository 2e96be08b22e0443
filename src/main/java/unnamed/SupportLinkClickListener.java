/*
 * Dialog button handler that, on any click, passes owner.r and a fixed support URI to b55.t. The
 * dialog and the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class SupportLinkClickListener implements DialogInterface.OnClickListener {
    public final wu1 owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        b55 util = b65.B.c;
        b55.t(owner.r, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }

    public SupportLinkClickListener(wu1 owner) {
        this.owner = owner;
    }
}
