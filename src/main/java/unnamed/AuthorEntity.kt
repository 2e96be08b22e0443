package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved author, one row of the DbAuthor table. The icon is a file name inside the app storage
 * directory, or empty for no icon.
 */
@Entity(tableName = "DbAuthor")
data class AuthorEntity(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Int,
    @JvmField @ColumnInfo(name = "icon_file") val iconFileName: String,
    @JvmField val name: String,
    @JvmField val color: Int,
    @JvmField val link: String,
    @JvmField @ColumnInfo(name = "icon_height_dp") val iconHeightDp: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(iconFileName)
        dest.writeString(name)
        dest.writeInt(color)
        dest.writeString(link)
        dest.writeInt(iconHeightDp)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            AuthorEntity(it.readInt(), it.readString()!!, it.readString()!!, it.readInt(), it.readString()!!, it.readInt())
        }
    }
}
