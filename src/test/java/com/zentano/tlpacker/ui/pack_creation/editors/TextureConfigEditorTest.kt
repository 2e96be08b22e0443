package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import com.zentano.tlpacker.ui.pack_creation.editors.TextureConfigEditorViewModel.TextureCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TextureItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class TextureConfigEditorTest {
    private fun editorOf(name: String, pack: EditorTestPack = packOf(name)) =
        TextureConfigEditorViewModel(pack.holder, pack.handle("texture_index"), pack.strings, pack.appContext)

    private fun packOf(name: String) =
        EditorTestPack { it.copy(textures = listOf(TextureItem(entryFile("tga"), name, true, 3, 40, false))) }

    @Test
    fun showsTheEntryAndSavesItsImage() {
        val pack = packOf("Content/Images/Item_12")
        val viewModel = editorOf("", pack)
        assertEquals(TextureCategory.ITEM, viewModel.category.value)
        assertEquals(12, viewModel.selectedIndex.value)
        assertEquals(3, viewModel.frameCount.value)
        viewModel.imageReadyCallback(pack.documentUri)
        assertEquals("tga", pack.written)
    }

    @Test
    fun generalTexturesSplitTheirPrefix() {
        val viewModel = editorOf("Content/Images/Tiles_1")
        assertEquals(TextureCategory.GENERAL, viewModel.category.value)
        assertEquals("Content/Images/", viewModel.subfolderPrefix.value)
        assertEquals("Tiles_1", viewModel.baseName.value)
    }
}
