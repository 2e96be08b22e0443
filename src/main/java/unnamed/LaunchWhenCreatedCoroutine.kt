package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the main dispatcher once the lifecycle is at least CREATED
suspend fun Lifecycle.whenCreated(block: suspend CoroutineScope.() -> Unit) {
    // The immediate dispatcher skips a redispatch when the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        RepeatOnLifecycleBlock(this@whenCreated,Lifecycle.State.CREATED,block)
    }
}
