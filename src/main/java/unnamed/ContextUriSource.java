/*
 * Immutable g62 that carries three values together: the h62 that created it, an Android Context
 * and the target Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class ContextUriSource implements g62 {
    public final h62 requestSource;
    public final Context context;
    public final Uri uri;

    public ContextUriSource(h62 requestSource, Context context, Uri uri) {
        this.requestSource = requestSource;
        this.context = context;
        this.uri = uri;
    }
}
