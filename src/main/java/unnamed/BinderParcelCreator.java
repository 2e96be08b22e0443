/*
 * Rebuilds a BinderHolder from a parcel. It reads fields up to the end position that the header
 * gives, keeps a boolean and two binders by field id, and skips any other field.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelCreator implements Parcelable.Creator {

    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int position = ParcelReader.readHeader(parcel);
        IBinder binderHolder = null;
        boolean flag = false;
        IBinder binderHolder2 = null;
        // A field that is absent keeps its default of false or null, and a repeated id overwrites
        // the earlier value.
        while (parcel.dataPosition() < position) {
            final int propertyKey = parcel.readInt();
            // The char cast keeps the low 16 bits of the key as the field id: 1 is the flag, 2 the
            // first binder and 3 the second.
            switch ((char) propertyKey) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, propertyKey);
                    break;
                case 2:
                    binderHolder = ParcelReader.readBinder(parcel, propertyKey);
                    break;
                case 3:
                    binderHolder2 = ParcelReader.readBinder(parcel, propertyKey);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, propertyKey);
                    break;
            }
        }
        // Called only after the loop, with the same end position that readHeader returned.
        ParcelReader.finishHeader(parcel, position);
        return new BinderHolder(flag, binderHolder, binderHolder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderHolder[i];
    }
}
