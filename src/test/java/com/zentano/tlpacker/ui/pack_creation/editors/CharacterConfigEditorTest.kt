package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.CharacterItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CharacterConfigEditorTest {
    private val screen = EditorScreen(ResourceType.Character) { copy(characters = listOf(CharacterItem(it, "Hero"))) }

    @Test
    fun renamedCharacterReachesThePackAndItsFileIsSaved() {
        assertEquals("Hero", screen.text(R.id.file_name))
        screen.type(R.id.file_name, "Villain")
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("application/octet-stream" to "Villain", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
        screen.close()
        assertEquals(CharacterItem(screen.file, "Villain"), screen.pack.characters[0])
    }
}
