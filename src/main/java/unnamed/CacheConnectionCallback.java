/*
 * Handles two callbacks from a ua client for a dv1 connection, each while holding connection.b. O
 * clears the jv1 stored in connection.e, and X fills it from the client's u(). Both then wake
 * every thread waiting on that lock.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

public final class CacheConnectionCallback implements ua.a {
    public final dv1 connection;

    public CacheConnectionCallback(dv1 connection) {
        this.connection = connection;
    }

    @Override
    public final void O(int i) {
        synchronized (connection.b) {
            dv1 current = connection;
            current.e = null;
            // notifyAll is legal only while the thread holds connection.b, which the synchronized
            // block guarantees.
            current.b.notifyAll();
        }
    }

    @Override
    public final void X(Bundle bundle) {
        synchronized (connection.b) {
            try {
                dv1 current = connection;
                ua client = current.c;
                // A null client leaves e as it was, but waiters are still notified below.
                if (client != null) {
                    current.e = (jv1) client.u();
                }
            } catch (DeadObjectException e) {
                rf3.g("Unable to obtain a cache service instance.", e);
                // After logging, dv1.d receives the connection, and the notifyAll after the catch
                // still wakes waiters.
                dv1.d(connection);
            }
            connection.b.notifyAll();
        }
    }
}
