/*
 * Wraps a MediaSource in a j1 created from it and the path flag, with a pending list, a counter, a
 * closed flag and a private lock object. getFormat returns the j1's n field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SessionWrapper implements SourceHolder {
    public final com.google.android.gms.internal.ads.j1 encoder;
    public final List<MediaPeriodId> pending;
    public int count;
    public boolean closed;

    public final Object lock;

    @Override
    public final Timeline getFormat() {
        return encoder.n;
    }

    public SessionWrapper(MediaSource usrFormat, boolean path) {
        encoder = new com.google.android.gms.internal.ads.j1(usrFormat,path);
        pending = new ArrayList<>();
        // A dedicated object returned by getLockObject, so callers synchronize on it and not on
        // this wrapper.
        lock = new Object();
    }

    @Override
    public final Object getLockObject() {
        return this.lock;
    }
}
