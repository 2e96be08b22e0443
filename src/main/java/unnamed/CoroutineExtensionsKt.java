package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** collectAll, FlowLauncher.launchAll's other name. */
public final class CoroutineExtensionsKt {
    private CoroutineExtensionsKt() {
    }

    public static void collectAll(CoroutineScope scope, Flow<?>[] flows) {
        FlowLauncher.launchAll(scope, flows);
    }
}
