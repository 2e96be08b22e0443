package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow, as the GUI editor names it (StateFlowFactory.stateOf makes one). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableState<T> : MutableStateFlow<T>
