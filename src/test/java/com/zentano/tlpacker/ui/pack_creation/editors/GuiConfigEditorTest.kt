package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GuiItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class GuiConfigEditorTest {
    private val file = entryFile("gui png")
    private val pack = EditorTestPack { it.copy(gui = listOf(GuiItem(file, "Content/Images/UI/Cursor", false, 1, 100, true))) }
    private val viewModel = GuiConfigEditorViewModel(pack.holder, pack.appContext, pack.strings, pack.handle("gui_index"))

    @Test
    fun prefixIsSplitOffAndEditsAreSavedOnClose() {
        assertEquals("Content/Images/UI/", viewModel.prefix.value)
        assertEquals("Cursor", viewModel.text.value)
        viewModel.prefix.value = ""
        viewModel.text.value = "Bar"
        viewModel.isBold.value = true
        viewModel.size.value = 5
        viewModel.save()
        assertEquals(GuiItem(file, "Bar", true, 5, 100, true), pack.holder.value.gui[0])
        viewModel.saveToFile(pack.documentUri)
        assertEquals("gui png", pack.written)
    }
}
