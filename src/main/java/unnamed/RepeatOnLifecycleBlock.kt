package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

// Hands on to the lifecycle's whenStateAtLeast.
@Suppress("DEPRECATION", "FunctionName")
suspend fun <T> RepeatOnLifecycleBlock(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> T): T = lifecycle.whenStateAtLeast(state, block)
