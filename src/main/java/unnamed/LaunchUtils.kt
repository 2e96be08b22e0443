package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** FlowLauncher.launchAll under step 3's name. */
object LaunchUtils {
    @JvmStatic
    fun launchAll(scope: CoroutineScope, flows: Array<Flow<*>>) = scope.launchAll(*flows)
}
