package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A StateFlow that shows one part of another: its value is map(source.value), and collectors get
 * each new mapped value once (repeats are skipped, as StateFlow does).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
abstract class StateProjection<T, R>(private val source: StateFlow<T>) : StateFlow<R> {
    abstract fun map(value: T): R

    override val value: R
        get() = map(source.value)

    override val replayCache: List<R>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        var emitted = false
        var last: R? = null
        source.collect {
            val mapped = map(it)
            if (!emitted || mapped != last) {
                emitted = true
                last = mapped
                collector.emit(mapped)
            }
        }
    }
}
