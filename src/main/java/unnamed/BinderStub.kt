package unnamed

import android.os.Binder
import android.os.Parcel

// Binder stub base: answers the transactions of the interface named by its descriptor.
abstract class BinderStub(val descriptor: String) : Binder() {
    abstract fun dispatchTransaction(op: Int, parcel: Parcel, reply: Parcel, flags: Int): Boolean
}
