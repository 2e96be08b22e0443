package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TranslationItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class TranslationConfigEditorTest {
    private val file = entryFile("{\"hello\":\"привет\"}")
    private val pack = EditorTestPack { it.copy(translations = listOf(TranslationItem(file, "Russian", 7))) }
    private val viewModel = TranslationConfigEditorViewModel(pack.holder, pack.handle("translation_index"), pack.appContext)

    @Test
    fun renamingReachesThePackAndTheFileIsSaved() {
        viewModel.setName("Русский")
        assertEquals(TranslationItem(file, "Русский", 7), pack.holder.value.translations[0])
        assertEquals("Русский", viewModel.translationName.value)
        viewModel.saveToFile(pack.documentUri)
        assertEquals(file.readText(), pack.written)
    }
}
