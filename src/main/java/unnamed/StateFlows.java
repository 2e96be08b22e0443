package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Hands on to kotlinx's MutableStateFlow(value). */
public final class StateFlows {
    private StateFlows() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
