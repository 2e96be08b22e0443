package com.zentano.tlpacker.ui.pack_creation.editors

import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Mod
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class ModConfigEditorTest {
    private val folder = File.createTempFile("mod", null).apply { delete(); mkdirs(); resolve("mod.json").writeText("{}") }
    private val id = UUID.randomUUID()
    private val pack = EditorTestPack { it.copy(mods = listOf(Mod(folder, id, true))) }
    private val viewModel = ModConfigEditorViewModel(pack.holder, pack.appContext, pack.strings, pack.handle("mod_index"))

    @Test
    fun switchingOffReachesThePackAndTheFolderIsSavedAsZip() {
        assertEquals(id, viewModel.modIdFlow.value)
        viewModel.setEnabled(false)
        assertEquals(Mod(folder, id, false), pack.holder.value.mods[0])
        assertEquals(false, runBlocking { viewModel.enabledFlow.first() })
        viewModel.saveToFile(pack.documentUri)
        val zip = ZipInputStream(ByteArrayInputStream(pack.writtenBytes))
        assertEquals("mod.json", zip.nextEntry?.name)
    }
}
