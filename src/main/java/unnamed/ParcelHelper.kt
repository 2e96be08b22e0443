package unnamed

import android.os.Parcel
import android.os.Parcelable

// Writes and reads a nullable parcelable: a 0/1 presence flag, then the object.
object ParcelHelper {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        parcel.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(parcel, 0)
    }

    @JvmStatic
    fun <T> createParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)

    @JvmStatic
    fun <T> readTyped(parcel: Parcel, creator: Parcelable.Creator<T>): T? = createParcelable(parcel, creator)

    // Hands on to Parcel.writeStrongInterface.
    @JvmStatic
    fun writeObject(parcel: Parcel, value: IObjectWrapper?) = parcel.writeStrongInterface(value)
}
