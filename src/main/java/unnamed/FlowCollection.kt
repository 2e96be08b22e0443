package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** OnEachFlow under the map editor's name: the flow with action run on each value; launchIn collects a flow in a scope. */
class FlowCollection<T>(flow: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by OnEachFlow(flow, action) {
    companion object {
        @JvmStatic
        fun launchIn(scope: CoroutineScope, flow: Flow<*>): Job = flow.launchIn(scope)
    }
}
