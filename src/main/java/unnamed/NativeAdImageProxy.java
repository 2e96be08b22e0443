/*
 * Binder client that reads one native ad image's data from a remote interface named by the
 * descriptor string. Each getter sends an empty request under a fixed transaction code and reads
 * one value from the reply: 1 image, 2 uri, 3 scale, 4 width, 5 height. The width, uri, height and
 * scale getters recycle the reply after reading it.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends RemoteProxy implements AdImageSource {
    public NativeAdImageProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public final ObjectWrapper getImage() {
        return ObjectWrapperStub.readWrapper(transactAndRead(1, obtainRequest()));
    }

    @Override
    public final int getWidth() {
        Parcel parcel = transactAndRead(4, obtainRequest());
        // The value must be read before recycle, because the parcel is returned to a pool and may
        // be reused.
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final Uri getUri() {
        Parcel parcel = transactAndRead(2, obtainRequest());
        // Reads a typed Uri from the reply using Uri.CREATOR.
        Uri uri = ParcelHelper.readTyped(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override
    public final int getHeight() {
        Parcel parcel = transactAndRead(5, obtainRequest());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final double getScale() {
        Parcel parcel = transactAndRead(3, obtainRequest());
        double readDouble = parcel.readDouble();
        parcel.recycle();
        return readDouble;
    }
}
