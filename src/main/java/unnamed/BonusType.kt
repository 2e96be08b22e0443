package unnamed

import android.os.Parcel
import android.os.Parcelable

/** The kind of bonus a pack is, written to Settings.json by its id. */
data class BonusType(@JvmField val id: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(id)

    companion object {
        @JvmField val DEFAULT = BonusType(0)

        @JvmField
        val CREATOR = creator { BonusType(it.readInt()) }
    }
}
