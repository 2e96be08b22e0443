/*
 * Logs the message and cause through ErrorLogger, then returns a new RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteExceptionFactory {
  public static RemoteException create(String message, Throwable cause) {
    ErrorLogger.log(message, cause);
    return new RemoteException();
  }
}
