package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MapItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class MapConfigEditorTest {
    private val pack = EditorTestPack { it.copy(maps = listOf(MapItem(entryFile("map bytes"), 1, "World", 2, 3, 4))) }
    private val viewModel = MapConfigEditorViewModel(pack.holder, pack.appContext, pack.strings, pack.handle("map_index"))

    @Test
    fun showsTheEntryAndSavesItsFile() {
        assertEquals("World", viewModel.mapName.value)
        viewModel.onFileNameSelected(pack.documentUri)
        assertEquals("map bytes", pack.written)
    }
}
