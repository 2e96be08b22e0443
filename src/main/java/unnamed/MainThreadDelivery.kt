package unnamed

import android.os.Handler

// Delivers responses through a handler of the main thread.
class MainThreadDelivery(val handler: Handler)
