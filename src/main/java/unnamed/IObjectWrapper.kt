package unnamed

import android.os.IInterface

// A wrapped object passed over binder.
interface IObjectWrapper : IInterface
