package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Hands on to kotlinx.coroutines.flow.StateFlowKt. */
public final class StateFlowKt {
    private StateFlowKt() {
    }

    public static <T> MutableStateFlow<T> MutableStateFlow(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
