package unnamed

import android.os.IBinder

// Binder proxy base: the remote object and the interface descriptor it is called under.
open class RemoteInterfaceProxy(val remote: IBinder, val descriptor: String)
