package unnamed

import android.os.Bundle
import android.os.DeadObjectException

// Client of the ads cache service.
interface CacheServiceClient {
    interface ConnectionCallbacks {
        fun onConnectionSuspended(cause: Int)

        fun onConnected(bundle: Bundle?)
    }

    @Throws(DeadObjectException::class)
    fun getService(): Any?
}
