/*
 * Client-side binder proxy for the remote service named by the descriptor given to the base class:
 * it writes a request Bundle, makes transaction 1 and reads a Bundle back from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InstallReferrerServiceProxy extends RemoteBinderProxy implements InstallReferrerService {

    public InstallReferrerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 1);
    }

    @Override
    public final Bundle getInstallReferrer(Bundle request) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(data, request);
        Parcel result = transactAndReadException(1, data);
        Bundle bundle = ParcelHelper.createParcelable(result, Bundle.CREATOR);
        // The reply parcel is recycled only after the Bundle has been read out of it.
        result.recycle();
        return bundle;
    }
}
