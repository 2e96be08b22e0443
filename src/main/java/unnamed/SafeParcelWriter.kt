package unnamed

import android.os.Parcel

// Writes the fields of a parcelled object in order; the header is only its start position.
object SafeParcelWriter {
    @JvmStatic
    fun beginObjectHeader(parcel: Parcel, id: Int): Int = parcel.dataPosition()

    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) = parcel.writeString(value)

    @JvmStatic
    fun finishObjectHeader(parcel: Parcel, start: Int) {}
}
