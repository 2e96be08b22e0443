package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FontItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class FontConfigEditorTest {
    private val file = entryFile("font png")
    private val pack = EditorTestPack { it.copy(fonts = listOf(FontItem(file, "Fonts/Item", false, 1, 100, true))) }
    private val viewModel = FontConfigEditorViewModel(pack.holder, pack.appContext, pack.strings, pack.handle("font_index"))

    @Test
    fun editsReachThePackAndTheImageIsSaved() {
        viewModel.setFontBold(true)
        viewModel.horizontalFrames = 4
        viewModel.millisecondsPerFrame = 50
        viewModel.setFontShadow(false)
        assertEquals(FontItem(file, "Fonts/Item", true, 4, 50, false), pack.holder.value.fonts[0])
        assertEquals(false, viewModel.fontNotBold.value)
        viewModel.exportFontTexture(pack.documentUri)
        assertEquals("font png", pack.written)
    }
}
