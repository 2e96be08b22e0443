package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A StateProjection whose mapping is written as mapItems. */
abstract class FlowMapper<T, R>(source: StateFlow<T>) : StateProjection<T, R>(source) {
    abstract fun mapItems(item: T): R

    final override fun map(value: T): R = mapItems(value)
}
