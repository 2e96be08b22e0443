/*
 * Exposes one mod of the session's pack for editing, chosen by the saved "mod_index".
 * CurrentModFlow projects the pack flow onto that mod, and ModIdFlow and EnabledFlow derive its id
 * and enabled flag from it. setEnabled writes back by storing a new pack copy, which republishes
 * through these flows. saveToFile hands the mod's file to appContext.
 */
package com.zentano.tlpacker.ui.pack_creation.editors

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import unnamed.BaseEditorViewModel
import unnamed.EditorHelper
import unnamed.MapConfigStateFlow
import unnamed.StateProjection
import unnamed.Mod
import unnamed.PackData
import unnamed.StringsProvider
import unnamed.copy
import unnamed.replaceAt

class ModConfigEditorViewModel(
    private val sessionDataHolder: MapConfigStateFlow,
    editorHelper: EditorHelper?,
    stringsProvider: StringsProvider,
    savedStateHandle: SavedStateHandle
) : BaseEditorViewModel(editorHelper, stringsProvider) {
    private class CurrentModFlow(source: StateFlow<PackData>, private val model: ModConfigEditorViewModel) : StateProjection<PackData, Mod>(source) {
        /**
         * The index is read on every map, so a mods list with no entry at modIndex throws here.
         */
        override fun map(value: PackData) = value.mods[model.modIndex]
    }

    private class ModIdFlow(source: StateFlow<Mod>) : StateProjection<Mod, UUID?>(source) {
        override fun map(value: Mod): UUID? = value.id
    }

    private class EnabledFlow(private val upstream: Flow<Mod>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(EnabledFlagCollector(collector))
        }

        private class EnabledFlagCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Mod> {
            override suspend fun emit(value: Mod) {
                // Emits one flag per upstream Mod, so the same flag can be emitted more than once.
                collector.emit(value.enabled)
            }
        }
    }

    /**
     * The `!!` throws if "mod_index" was never saved, and toInt truncates any non-integer Number.
     */
    private val modIndex = savedStateHandle.get<Number>("mod_index")!!.toInt()
    /**
     * Declared after modIndex, which CurrentModFlow reads on each map.
     */
    private val modFlow = CurrentModFlow(sessionDataHolder.flow, this)
    val modIdFlow: StateFlow<UUID?> = ModIdFlow(modFlow)
    val enabledFlow: Flow<Boolean> = EnabledFlow(modFlow)

    fun setEnabled(enabled: Boolean) {
        val pack = sessionDataHolder.flow.value
        // Only enabled changes; the mod's other fields and the rest of the pack are kept.
        sessionDataHolder.update(pack.copy(mods = pack.mods.replaceAt(modIndex, modFlow.value.copy(enabled = enabled))))
    }

    /** Writes the mod's folder, as a zip, into the document the user created. */
    fun saveToFile(uri: Uri?) {
        // A null uri or a null appContext makes this do nothing.
        if (uri != null) appContext?.writeTo(uri, modFlow.value.file)
    }
}
