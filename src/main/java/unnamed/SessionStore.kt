package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The pack being edited, as the predefined tags list and step 1 name it; MapConfigStateFlow is one. */
interface SessionStore {
    fun getState(): StateFlow<PackData>

    fun setState(pack: PackData)
}

/** The pack's flow under the property name step 1 reads. */
val SessionStore.state: StateFlow<PackData>
    get() = getState()
