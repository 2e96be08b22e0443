/*
 * Applies transform to value and emits the result, suspending through both.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T, R> FlowCollector<R>.mapLatestCollect(
    value: T,
    transform: suspend (value: T) -> R
) = emit(transform(value))
