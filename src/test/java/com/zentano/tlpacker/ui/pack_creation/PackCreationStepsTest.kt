package com.zentano.tlpacker.ui.pack_creation

import org.robolectric.RuntimeEnvironment
import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel
import com.zentano.tlpacker.ui.pack_creation.steps.Step1ViewModel
import com.zentano.tlpacker.ui.pack_creation.steps.Step2ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ImportImagesEvent
import unnamed.MapConfigStateFlow
import unnamed.PredefinedTag
import unnamed.TempDirectoryProvider
import unnamed.copy
import java.io.File

// The step view models built as AppComponent builds them, on one shared pack holder.
@RunWith(RobolectricTestRunner::class)
class PackCreationStepsTest {
    private val pack = MapConfigStateFlow()
    private val temp = TempDirectoryProvider(RuntimeEnvironment.getApplication())

    @Test
    fun step1IconAndGuidChangeThePack() {
        val model = Step1ViewModel(pack, temp)
        model.importFile("icon".byteInputStream())
        assertEquals("icon", pack.value.icon.readText())
        val guid = pack.value.guid
        model.onUuidReset()
        assertNotEquals(guid, pack.value.guid)
        model.onIconReset()
        assertEquals(File(""), model.file.value)
    }

    @Test
    fun tickedTagShowsChecked() {
        pack.value = pack.value.copy(predefinedTags = setOf(PredefinedTag.SCRIPTS_MODS))
        val states = Step1PredefinedTagsViewModel(pack).tagStates.value
        assertEquals(listOf(PredefinedTag.SCRIPTS_MODS), states.filter { it.isChecked }.map { it.tag })
        assertEquals(PredefinedTag.all.size, states.size)
    }

    @Test
    fun twoPreviewsAddedOneRemovedLeavesOne() {
        val model = Step2ViewModel(pack)
        val a = temp.createTempFile()
        val b = temp.createTempFile()
        model.onEvent(ImportImagesEvent(listOf(a, b)))
        model.updateFiles { it - a }
        assertEquals(listOf(b), model.files.value)
    }
}
