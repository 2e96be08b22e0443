package com.zentano.tlpacker.ui.pack_creation.editors

import com.zentano.tlpacker.ui.pack_creation.editors.EditorTestPack.Companion.entryFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AudioItem
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class AudioConfigEditorTest {
    private val file = entryFile("OggS audio")
    private val pack = EditorTestPack { it.copy(audio = listOf(AudioItem(file, "Content/Music/Day"))) }
    private val viewModel = AudioConfigEditorViewModel(pack.holder, pack.appContext, pack.strings, pack.handle("audio_index"))

    @Test
    fun prefixAndNameAreSavedOnCloseAndTheFileIsSaved() {
        assertEquals("Content/Music/", viewModel.prefix.value)
        assertEquals("Day", viewModel.suffix.value)
        assertEquals(1, viewModel.fileType)
        viewModel.mutablePrefix.value = "Content/Sounds/"
        viewModel.mutableSuffix.value = "Night"
        viewModel.save()
        assertEquals(AudioItem(file, "Content/Sounds/Night"), pack.holder.value.audio[0])
        viewModel.saveToFile(pack.documentUri)
        assertEquals("OggS audio", pack.written)
    }
}
