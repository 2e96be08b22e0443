package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.GuiItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuiConfigEditorTest {
    private val screen = EditorScreen(ResourceType.GUI) { copy(gui = listOf(GuiItem(it, "Content/Images/UI/Cursor", false, 1, 100, true))) }

    @Test
    fun prefixIsSplitOffAndEditsAreSavedOnClose() {
        assertEquals("Content/Images/UI/" to "Cursor", screen.text(R.id.prefix) to screen.text(R.id.entry_name))
        screen.type(R.id.prefix, "")
        screen.type(R.id.entry_name, "Bar")
        screen.check(R.id.animated, true)
        screen.type(R.id.horizontal_frames, "0")
        assertEquals(screen.string(R.string.value_must_be_a_positive_number), screen.error(R.id.horizontal_frames))
        screen.type(R.id.horizontal_frames, "5")
        assertNull(screen.error(R.id.horizontal_frames))
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("image/png" to "GUI file.png", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
        screen.close()
        assertEquals(GuiItem(screen.file, "Bar", true, 5, 100, true), screen.pack.gui[0])
    }
}
