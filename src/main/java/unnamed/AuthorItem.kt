/*
 * An author as a parcelable value. writeToParcel writes the five fields in a fixed order, and
 * CREATOR reads them back in that same order, so the two must change together. The icon file
 * travels as a serialized File.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/** A pack author. imageFile is File("") when the author has no icon; color is ARGB. */
data class AuthorItem(
    @JvmField val imageFile: File,
    @JvmField val name: String,
    @JvmField val color: Int,
    @JvmField val link: String,
    @JvmField val iconHeightDp: Int = 70
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(imageFile)
        dest.writeString(name)
        dest.writeInt(color)
        dest.writeString(link)
        dest.writeInt(iconHeightDp)
    }

    companion object {
        @JvmField
        val CREATOR = creator { AuthorItem(it.readFile(), it.readString()!!, it.readInt(), it.readString()!!, it.readInt()) }
    }
}
