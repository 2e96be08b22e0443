package unnamed

import kotlinx.coroutines.flow.Flow

/** OnEachFlow under the name the pack creation screen uses: action runs on each value as it passes. */
class FlowOnEach<T>(flow: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by OnEachFlow(flow, action)
