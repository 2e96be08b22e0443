package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.TranslationItem
import unnamed.ResourceType
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TranslationConfigEditorTest {
    private val screen = EditorScreen(ResourceType.Translation) { copy(translations = listOf(TranslationItem(it, "Russian", 7))) }

    @Test
    fun renamedTranslationReachesThePackAndItsFileIsSaved() {
        assertEquals("Russian", screen.text(R.id.entry_name))
        screen.type(R.id.entry_name, "Русский")
        val (type, name, bytes) = screen.saveToFile()
        assertEquals("application/json" to "Русский.json", type to name)
        assertArrayEquals(screen.file.readBytes(), bytes)
        screen.close()
        assertEquals(TranslationItem(screen.file, "Русский", 7), screen.pack.translations[0])
    }
}
