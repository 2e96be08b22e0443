package unnamed

import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the pack being edited, shared by every screen of the pack creator. */
open class MapConfigStateFlow : SessionDataHolder, SessionStore {
    private val state = MutableStateFlow(
        PackData(
            File(""), "", "", "", UUID(0, 0), 1, emptySet(), false, BonusType.DEFAULT, emptyList(), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
        )
    )

    override val flow: StateFlow<PackData> = state

    override var value: PackData
        get() = state.value
        set(value) {
            state.value = value
        }

    /** The other names the screens read the pack under. */
    fun stateFlow(): StateFlow<PackData> = flow

    fun packFlow(): StateFlow<PackData> = flow

    val packDataFlow: StateFlow<PackData> get() = flow

    /** The other name the screens write the pack under. */
    fun update(pack: PackData) {
        value = pack
    }

    /** The other names the editors read and write the pack under. */
    fun asFlow(): StateFlow<PackData> = flow

    fun set(pack: PackData) {
        value = pack
    }

    /** The names the predefined tags list reads and writes the pack under. */
    override fun getState(): StateFlow<PackData> = flow

    override fun setState(pack: PackData) {
        value = pack
    }
}
