package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.MapItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapConfigEditorTest {
    private val screen = EditorScreen(ResourceType.Map) { copy(maps = listOf(MapItem(it, 1, "World", 2, 4200, 1200))) }

    @Test
    fun renamedMapReachesThePackAndStep3AndItsFileIsSaved() {
        assertEquals("World", screen.text(R.id.file_name))
        screen.type(R.id.file_name, "Lake")
        assertEquals(MapItem(screen.file, 1, "Lake", 2, 4200, 1200), screen.pack.maps[0])
        assertEquals("Lake", screen.rowName("Lake"))
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("application/octet-stream" to "Lake", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
    }
}
