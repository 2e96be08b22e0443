package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A StateProjection whose mapping is written as transform.
 */
abstract class MappedStateFlow<T, R>(source: StateFlow<T>) : StateProjection<T, R>(source) {
    abstract fun transform(value: T): R

    final override fun map(value: T): R = transform(value)
}
