@file:JvmName("CoroutineExtensionsKt")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** launchAll under its other name: collects each flow in its own coroutine of this scope. */
fun CoroutineScope.collectAll(vararg flows: Flow<*>) = launchAll(*flows)
