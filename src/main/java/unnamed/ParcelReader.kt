package unnamed

import android.os.IBinder
import android.os.Parcel

// Reads the fields of a parcelled object in the order they were written, up to the parcel's end.
object ParcelReader {
    @JvmStatic
    fun readHeader(parcel: Parcel): Int = parcel.dataSize()

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean = parcel.readInt() != 0

    @JvmStatic
    fun readBinder(parcel: Parcel, header: Int): IBinder? = parcel.readStrongBinder()

    @JvmStatic
    fun skipUnknownField(parcel: Parcel, header: Int) {}

    @JvmStatic
    fun finishHeader(parcel: Parcel, end: Int) = parcel.setDataPosition(end)
}
