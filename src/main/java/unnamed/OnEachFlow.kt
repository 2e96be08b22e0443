package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The flow with action run on each value before it is emitted, as kotlinx's onEach makes it. */
open class OnEachFlow<T>(flow: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by flow.onEach(action)
