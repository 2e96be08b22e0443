package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.AudioItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioConfigEditorTest {
    private fun open(head: String) = EditorScreen(ResourceType.Audio) { copy(audio = listOf(AudioItem(it.apply { writeText("$head audio") }, "Content/Music/Day"))) }

    @Test
    fun prefixAndNameAreSavedOnCloseAndTheFileIsSaved() {
        val screen = open("ID3")
        assertEquals("Content/Music/" to "Day", screen.text(R.id.prefix) to screen.text(R.id.entry_name))
        screen.type(R.id.prefix, "Content/Sounds/")
        screen.type(R.id.entry_name, "Night")
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("audio/mpeg" to "Night.mp3", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
        screen.close()
        assertEquals(AudioItem(screen.file, "Content/Sounds/Night"), screen.pack.audio[0])
    }

    @Test
    fun oggAndUnknownFilesAreSavedAsOgg() {
        for (head in listOf("OggS", "????")) {
            assertEquals("audio/ogg" to "Day.ogg", open(head).saveToFile().let { it.first to it.second })
        }
    }
}
