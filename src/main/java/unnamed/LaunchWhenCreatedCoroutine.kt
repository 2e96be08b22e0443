package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the main dispatcher once the lifecycle is at least CREATED
@Suppress("DEPRECATION")
suspend fun Lifecycle.whenCreated(block: suspend CoroutineScope.() -> Unit) {
    // The immediate dispatcher skips a redispatch when the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        this@whenCreated.whenStateAtLeast(Lifecycle.State.CREATED, block)
    }
}
