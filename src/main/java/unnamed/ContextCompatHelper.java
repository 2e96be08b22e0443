package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat, inlined: its lock and its API 21 drawable lookup. */
public final class ContextCompatHelper {
    /** ContextCompat's lock object, which the inlined lookup reads and does not use. */
    public static final Object lock = new Object();

    private ContextCompatHelper() {
    }

    public static final class Api21 {
        private Api21() {
        }

        /** Hands on to ContextCompat.getDrawable. */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
