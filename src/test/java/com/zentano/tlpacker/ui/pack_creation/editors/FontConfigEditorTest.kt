package com.zentano.tlpacker.ui.pack_creation.editors

import android.view.View
import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.FontItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontConfigEditorTest {
    private val screen = EditorScreen(ResourceType.Font) { copy(fonts = listOf(FontItem(it, "Fonts/Item", false, 1, 100, true))) }

    @Test
    fun editsReachThePackAndTheImageIsSaved() {
        assertEquals("Fonts/Item", screen.text(R.id.entry_name))
        screen.type(R.id.entry_name, "Fonts/Stack")
        screen.check(R.id.animated, true)
        assertEquals(View.GONE, screen.view<View>(R.id.apply_original_size).visibility)
        screen.type(R.id.horizontal_frames, "0")
        assertEquals(screen.string(R.string.value_must_be_a_positive_number), screen.error(R.id.horizontal_frames))
        screen.type(R.id.horizontal_frames, "5")
        assertNull(screen.error(R.id.horizontal_frames))
        screen.type(R.id.milliseconds_per_frame, "")
        assertEquals(screen.string(R.string.value_must_be_a_positive_number), screen.error(R.id.milliseconds_per_frame))
        screen.type(R.id.milliseconds_per_frame, "200")
        assertNull(screen.error(R.id.milliseconds_per_frame))
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("image/png" to "font.png", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
        screen.close()
        assertEquals(FontItem(screen.file, "Fonts/Stack", true, 5, 200, true), screen.pack.fonts[0])
    }
}
