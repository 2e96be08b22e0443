package com.zentano.tlpacker.ui.pack_creation.editors

import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.TextureItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextureConfigEditorTest {
    private fun open(name: String) = EditorScreen(ResourceType.Texture) { copy(textures = listOf(TextureItem(it, name, false, 1, 100, false))) }

    @Test
    fun itemTextureBecomesAnAnimatedNpcTextureAndItsImageIsSaved() {
        val screen = open("Content/Images/Item_12")
        assertEquals("Item" to "12", screen.text(R.id.type) to screen.text(R.id.element_id))
        screen.type(R.id.type, "NPC")
        screen.type(R.id.element_id, "7")
        screen.check(R.id.animated, true)
        screen.type(R.id.horizontal_frames, "0")
        assertEquals(screen.string(R.string.value_must_be_a_positive_number), screen.error(R.id.horizontal_frames))
        screen.type(R.id.horizontal_frames, "4")
        assertNull(screen.error(R.id.horizontal_frames))
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("image/png" to "texture.png", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
        screen.close()
        assertEquals(TextureItem(screen.file, "Content/Images/NPC_7", true, 4, 100, false), screen.pack.textures[0])
    }

    @Test
    fun typeIsPickedFromTheListNotTyped() {
        val screen = open("Content/Images/Item_12")
        val type = screen.view<AutoCompleteTextView>(R.id.type)
        type.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X))
        assertEquals("Item", type.text.toString())
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) type.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        assertTrue(type.isPopupShowing)
        assertEquals(listOf("General", "Item", "NPC", "Buff"), List(type.adapter.count) { type.adapter.getItem(it) })
    }

    @Test
    fun generalTextureKeepsItsPrefixWhenRenamed() {
        val screen = open("Content/Images/Tiles_1")
        assertEquals("General" to "Content/Images/", screen.text(R.id.type) to screen.text(R.id.prefix))
        assertEquals("Tiles_1", screen.text(R.id.entry_name))
        screen.type(R.id.entry_name, "Tiles_2")
        screen.close()
        assertEquals("Content/Images/Tiles_2", screen.pack.textures[0].name)
    }
}
