/*
 * Holds settings plus a strong and a weak context reference, copied as a group from another
 * holder.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {
    public AdSettings settings;
    public Context context;
    public WeakReference<Context> weakContext;

    public ContextHolder() {}

    /**
     * Shallow copy: the settings object and the WeakReference itself are shared with the source
     * holder, not recreated.
     */
    public ContextHolder(ContextHolder holder) {
        settings = holder.settings;
        context = holder.context;
        weakContext = holder.weakContext;
    }
}
