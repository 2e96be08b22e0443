package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

/**
 * Connection callbacks that update the shared cache service while holding the connection's lock,
 * then wake the threads waiting on that lock.
 */
public final class CacheConnectionCallback implements CacheServiceClient.ConnectionCallbacks {
    public final CacheConnection connection;

    public CacheConnectionCallback(CacheConnection connection) {
        this.connection = connection;
    }

    /**
     * On suspension the service instance is dropped, so waiters see none.
     */
    @Override
    public final void onConnectionSuspended(int i) {
        synchronized (connection.lock) {
            CacheConnection current = connection;
            current.service = null;
            current.lock.notifyAll();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (connection.lock) {
            try {
                CacheConnection current = connection;
                CacheServiceClient client = current.client;
                if (client != null) {
                    current.service = (CacheService) client.getService();
                }
            } catch (DeadObjectException e) {
                ErrorLogger.log("Unable to obtain a cache service instance.", e);
                connection.disconnect();
            }
            // Waiters are woken whether or not a service was obtained, so none stays blocked after
            // a failure.
            connection.lock.notifyAll();
        }
    }
}
