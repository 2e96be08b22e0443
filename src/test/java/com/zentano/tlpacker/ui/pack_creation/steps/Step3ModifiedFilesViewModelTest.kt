package com.zentano.tlpacker.ui.pack_creation.steps

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.zentano.tlpacker.logic.PrefixMode
import com.zentano.tlpacker.logic.SettingsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MapConfigStateFlow
import unnamed.ResourceType
import unnamed.StringsProvider
import unnamed.TempDirectoryProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Step3ModifiedFilesViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val pack = MapConfigStateFlow()
    private val settings = SettingsProvider(context, true)

    /** Built as AppComponent builds it, with the category argument the step 3 list passes. */
    private fun viewModel(category: ResourceType, mode: PrefixMode) = Step3ModifiedFilesViewModel(
        pack, SavedStateHandle(mapOf("files_category" to category)), context, StringsProvider { context },
        TempDirectoryProvider(context), settings
    ).also { settings.mutablePrefixMode.value = mode }

    private fun picked(name: String) = Uri.fromFile(File(context.cacheDir, name).apply { writeText(name) })

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun severalFilesAskForThePrefixWhenOnlyWhenMultiple() {
        val model = viewModel(ResourceType.Texture, PrefixMode.ONLY_WHEN_MULTIPLE_FILES)
        model.onFilesPicked(listOf(picked("sword.png"), picked("axe.png")))
        waitFor { model.hasSelectedUris.value }
        model.commonPrefix.value = "Content/Images/"
        model.onCommonPrefixConfirmed()
        waitFor { pack.value.textures.size == 2 }
        assertEquals(listOf("Content/Images/sword", "Content/Images/axe"), pack.value.textures.map { it.name })
        assertTrue(pack.value.textures.all { it.file.readText().isNotEmpty() })
        waitFor { !model.hasSelectedUris.value }
    }

    @Test
    fun oneMapIsAddedWithoutAskingWhenNever() {
        val model = viewModel(ResourceType.Map, PrefixMode.NEVER)
        model.onFilesPicked(listOf(picked("world.wld")))
        waitFor { pack.value.maps.size == 1 }
        assertEquals("world", pack.value.maps[0].name)
        assertEquals(false, model.hasSelectedUris.value)
    }

    @Test
    fun alwaysAsksEvenForOneFileAndCancelAddsNothing() {
        val model = viewModel(ResourceType.GUI, PrefixMode.ALWAYS)
        model.onFilesPicked(listOf(picked("bar.png")))
        waitFor { model.hasSelectedUris.value }
        model.onCommonPrefixCancelled()
        waitFor { !model.hasSelectedUris.value }
        assertEquals(0, pack.value.gui.size)
    }

    @Test
    fun aFileThatCannotBeReadShowsTheErrorAndAddsNothing() {
        val model = viewModel(ResourceType.Audio, PrefixMode.NEVER)
        val errors = mutableListOf<String>()
        model.errorMessages.onEach { errors += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        model.onFilesPicked(listOf(Uri.fromFile(File(context.cacheDir, "missing.mp3"))))
        waitFor { errors.isNotEmpty() }
        assertTrue(errors[0].startsWith("Unable to use the file"))
        assertEquals(0, pack.value.audio.size)
    }

    @Test
    fun searchFiltersByNameAndAnEmptyQueryShowsAll() {
        val model = viewModel(ResourceType.Character, PrefixMode.NEVER)
        model.onFilesPicked(listOf(picked("knight.png"), picked("mage.png")))
        waitFor { model.mappedItems.value.size == 2 }
        model.searchQuery.value = "MAG"
        waitFor { model.mappedItems.value.map { it.name } == listOf("mage") }
        model.searchQuery.value = ""
        waitFor { model.mappedItems.value.size == 2 }
    }

    @Test
    fun deleteRemovesOnlyThatEntry() {
        val model = viewModel(ResourceType.Translation, PrefixMode.NEVER)
        model.onFilesPicked(listOf(picked("en.lang"), picked("de.lang")))
        waitFor { model.files.value.size == 2 }
        model.deleteFile(model.files.value[0])
        waitFor { model.files.value.size == 1 }
        assertEquals(2, pack.value.translations.single().id)
    }
}
