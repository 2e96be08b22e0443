package unnamed

import android.os.Bundle

// Callbacks that CallbackForwarder passes the client's calls to.
interface ClientCallbacks {
    fun onStatus(status: Int)

    fun onResult(bundle: Bundle?)
}
