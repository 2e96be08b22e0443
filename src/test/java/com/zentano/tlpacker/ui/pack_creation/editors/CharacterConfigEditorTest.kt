package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CharacterItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class CharacterConfigEditorTest {
    private val pack = EditorTestPack { it.copy(characters = listOf(CharacterItem(entryFile("hero bytes"), "Hero"))) }
    private val viewModel = CharacterConfigEditorViewModel(pack.holder, pack.appContext, pack.strings, pack.handle("character_index"))

    @Test
    fun showsTheEntryAndSavesItsFile() {
        assertEquals("Hero", viewModel.characterName.value)
        viewModel.saveToFile(pack.documentUri)
        assertEquals("hero bytes", pack.written)
    }
}
