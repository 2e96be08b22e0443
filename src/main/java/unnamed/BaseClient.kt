package unnamed

import android.os.Bundle

// Service client whose listener CallbackForwarder implements.
interface BaseClient {
    interface Listener {
        fun onStatus(status: Int)

        fun onResult(bundle: Bundle?)
    }
}
