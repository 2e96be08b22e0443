package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Hands on to kotlinx's MutableStateFlow(value). */
object StateFlowFactory {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = object : MutableState<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
}
