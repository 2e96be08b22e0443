package unnamed

import android.os.Binder
import android.os.IBinder

// An object handed across a binder, as the ads interfaces pass it.
open class ObjectWrapper<T>(private val wrapped: T) : Binder(), IObjectWrapper {
    override fun asBinder(): IBinder = this
}
