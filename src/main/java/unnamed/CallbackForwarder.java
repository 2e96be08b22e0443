/*
 * Adapts a ClientCallbacks to BaseClient.Listener by handing each status code and result Bundle
 * unchanged to the delegate.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackForwarder implements BaseClient.Listener {

    public final ClientCallbacks delegate;

    public CallbackForwarder(ClientCallbacks callbacks) {
        delegate = callbacks;
    }

    @Override
    public final void onStatus(int status) {
        delegate.onStatus(status);
    }

    @Override
    public final void onResult(Bundle bundle) {
        delegate.onResult(bundle);
    }
}
