package unnamed

import android.os.Parcelable

// Base of the parcelable objects of the play services libraries: no special contents.
abstract class ParcelableBase : Parcelable {
    override fun describeContents() = 0
}
