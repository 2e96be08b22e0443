package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A StateProjection whose mapping is written as transform (the Kotlin view models) or as map (the
 * Java mappers); a subclass overrides one of the two.
 */
abstract class MappedStateFlow<T, R>(source: StateFlow<T>) : StateProjection<T, R>(source) {
    open fun transform(value: T): R = throw UnsupportedOperationException("override transform or map")

    override fun map(value: T): R = transform(value)
}
