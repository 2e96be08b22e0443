package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Hands on to androidx.activity.EdgeToEdge.enable: the screen draws behind the system bars. */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
