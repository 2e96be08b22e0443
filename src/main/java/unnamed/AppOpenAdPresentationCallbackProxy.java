/*
 * Wraps an IBinder in a remote interface proxy fixed to a single interface descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class AppOpenAdPresentationCallbackProxy
extends RemoteInterfaceProxy {
    public AppOpenAdPresentationCallbackProxy(IBinder object) {
        super(object, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }
}
