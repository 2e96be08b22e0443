package unnamed

import android.os.Parcelable

// Saved state of one back stack record, as BackStackState parcels it.
abstract class FragmentRecordState : Parcelable {
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<FragmentRecordState>? = null
    }
}
