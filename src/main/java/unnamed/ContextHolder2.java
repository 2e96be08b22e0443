/*
 * Keeps the application context of whatever context it is given, failing with a
 * NullPointerException when that application context is null.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "null reference");
        this.context = applicationContext;
    }
}
