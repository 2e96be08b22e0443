package com.zentano.tlpacker.ui.main

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.zentano.tlpacker.logic.AdsStateHandler
import com.zentano.tlpacker.logic.SettingsProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BackgroundProvider
import unnamed.BonusType
import unnamed.ConfigFileStore
import unnamed.MapConfigStateFlow
import unnamed.PackArchiver
import unnamed.PackData
import unnamed.PackFormat
import unnamed.TempDirectoryProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    // Built as AppComponent builds them.
    private val settings = SettingsProvider(context, false)
    private val temp = TempDirectoryProvider(context)
    private val archiver = PackArchiver(temp, ConfigFileStore(temp), settings)
    private val model = MainViewModel(context, archiver, temp, AdsStateHandler(context, settings), MapConfigStateFlow(), BackgroundProvider(context, settings))

    private fun open(bytes: ByteArray): MainViewModel.UiState {
        val uri = Uri.parse("content://packs/${UUID.randomUUID()}.tl")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        model.onLoadExistingPack(uri)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.uiStateFlow.value
            if (state is MainViewModel.UiState.Loaded || state is MainViewModel.UiState.Error) return state
            Thread.sleep(20)
        }
        return model.uiStateFlow.value
    }

    @Test
    fun opensAnExistingPack() {
        val icon = temp.createTempFile().apply { writeText("GIF89a icon") }
        val pack = PackData(icon, "Title", "", "", UUID.randomUUID(), 2, emptySet(), false, BonusType.DEFAULT,
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        val bytes = ByteArrayOutputStream().also { archiver.write(pack, it) }.toByteArray()

        val state = open(bytes)

        assertTrue(state is MainViewModel.UiState.Loaded)
        assertEquals("Title", (state as MainViewModel.UiState.Loaded).data.title)
        assertEquals(pack.guid, state.data.guid)
    }

    @Test
    fun aFileThatIsNoPackShowsItsError() {
        val state = open("not a zip".toByteArray())

        assertTrue(state is MainViewModel.UiState.Error)
        assertTrue((state as MainViewModel.UiState.Error).exception is PackFormat.PackException)
    }
}
