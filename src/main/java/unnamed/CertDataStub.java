/*
 * Serves incoming binder transactions under the ICertData descriptor given to BinderStub. Code 1
 * replies with the object wrapper and code 2 with the version int, each after writeNoException.
 * Any other code returns false, which reports the transaction as not handled.
 */
package unnamed;

import android.os.Parcel;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {
    public static final int descriptorVersion = 0;

    @Override
    public final boolean dispatchTransaction(final int op, final Parcel parcel, final Parcel reply, final int flags) {
        final CertDataImpl impl;
        switch (op) {
            case 1: {
                // This cast assumes every concrete subclass is a CertDataImpl; any other subclass
                // throws ClassCastException.
                impl = (CertDataImpl) this;
                final IObjectWrapper wrapper = impl.getObjectWrapper();
                reply.writeNoException();
                ParcelHelper.writeObject(reply, wrapper);
                break;
            }
            case 2: {
                impl = (CertDataImpl) this;
                final int version = impl.version;
                reply.writeNoException();
                reply.writeInt(version);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }
}
