package unnamed

import android.os.IBinder

// What BinderParcelCreator reads: a flag and two binders.
class BinderHolder(@JvmField val flag: Boolean, @JvmField val first: IBinder?, @JvmField val second: IBinder?)
