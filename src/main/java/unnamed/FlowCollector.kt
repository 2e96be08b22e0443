package unnamed

import kotlinx.coroutines.flow.Flow

/** OnEachFlow under the main screen's name: the flow, with action run on each value. */
class FlowCollector<T>(flow: Flow<T>, action: suspend (T) -> Unit) : OnEachFlow<T>(flow, action)
