package unnamed

import android.os.Parcel
import android.os.Parcelable

// Reads back what KeyValueParcelable.writeToParcel writes: the key, then the value.
class KeyValueParcelableCreator : Parcelable.Creator<KeyValueParcelable> {
    override fun createFromParcel(parcel: Parcel) = KeyValueParcelable(parcel.readString(), parcel.readString())

    override fun newArray(size: Int) = arrayOfNulls<KeyValueParcelable>(size)
}
