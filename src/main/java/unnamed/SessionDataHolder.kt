package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The pack being edited, as the audio, character and author-colour editors name it; MapConfigStateFlow is one. */
interface SessionDataHolder {
    val flow: StateFlow<PackData>
    var value: PackData
}
