package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

/**
 * Opens a fixed help page when a dialog button is pressed. The button index is ignored.
 */
public final class SupportLinkClickListener implements DialogInterface.OnClickListener {
    public final AdDebugDialog owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UrlLauncher util = AdsServices.INSTANCE.urlLauncher;
        util.openUrl(owner.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }

    public SupportLinkClickListener(AdDebugDialog owner) {
        this.owner = owner;
    }
}
