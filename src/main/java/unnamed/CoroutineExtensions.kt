package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Hands on to FlowLauncher's launchAll: each flow collected in its own coroutine of this scope. */
fun CoroutineScope.collectAll(vararg flows: Flow<*>) = launchAll(*flows)
