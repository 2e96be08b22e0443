package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx.core's ViewCompat under the compiled app's name. */
public final class ViewCompatSupport {
    private ViewCompatSupport() {
    }

    /** Hands on to ViewCompat.isLaidOut. */
    public static final class LayoutChecks {
        private LayoutChecks() {
        }

        public static boolean isLaidOut(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }
}
