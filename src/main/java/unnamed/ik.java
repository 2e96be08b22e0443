package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines.flow's launchIn under the compiled app's short name. */
public final class ik {
    private ik() {
    }

    public static Job a(CoroutineScope scope, Flow<?> flow) {
        return FlowKt.launchIn(flow, scope);
    }
}
