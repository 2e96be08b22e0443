package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Hands on to kotlinx.coroutines.flow's launchIn. */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static Job launchIn(CoroutineScope scope, Flow<?> flow) {
        return FlowKt.launchIn(flow, scope);
    }
}
