/*
 * Holds a string key and value and writes them to a Parcel as fields 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcelable extends ParcelableBase {

	public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueParcelableCreator();

    public final String key;
    public final String value;

	public KeyValueParcelable(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		// The value returned here goes back to finishObjectHeader, so these two calls must stay
		// paired around the field writes.
		int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
		SafeParcelWriter.writeString(paramParcel, 1, this.key, false);
		SafeParcelWriter.writeString(paramParcel, 2, this.value, false);
		SafeParcelWriter.finishObjectHeader(paramParcel, i);
	}

}
