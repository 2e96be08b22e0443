package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Hands on to kotlinx's launchIn, under the map editor's name. */
object Flows {
    @JvmStatic
    fun launchIn(scope: CoroutineScope, flow: Flow<*>): Job = flow.launchIn(scope)
}
