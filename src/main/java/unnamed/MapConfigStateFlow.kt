package unnamed

import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the pack being edited, shared by every screen of the pack creator: read it through flow,
 * replace it through update.
 */
class MapConfigStateFlow {
    private val state = MutableStateFlow(
        PackData(
            File(""), "", "", "", UUID(0, 0), 1, emptySet(), false, BonusType.DEFAULT, emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
        )
    )

    val flow: StateFlow<PackData> = state

    fun update(pack: PackData) {
        state.value = pack
    }
}
