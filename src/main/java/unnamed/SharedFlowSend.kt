package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A shared flow's emit, under the channel name the export uses. */
suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)
