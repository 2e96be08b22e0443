package unnamed

import android.os.Parcel

// Reads the ObjectWrapper of a binder reply and recycles the reply.
object ObjectWrapperStub {
    @JvmStatic
    fun readWrapper(reply: Parcel): ObjectWrapper<*>? {
        val binder = reply.readStrongBinder()
        reply.recycle()
        return binder?.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper") as? ObjectWrapper<*>
    }
}
