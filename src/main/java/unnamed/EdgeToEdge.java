package unnamed;

import androidx.activity.ComponentActivity;

/** Hands on to androidx.activity.EdgeToEdge. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        androidx.activity.EdgeToEdge.enable(activity);
    }
}
