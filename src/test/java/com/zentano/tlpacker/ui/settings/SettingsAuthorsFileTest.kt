package com.zentano.tlpacker.ui.settings

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.zentano.tlpacker.db.AppDatabase
import com.zentano.tlpacker.logic.SettingsProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppStorageHelper
import unnamed.AuthorEntity
import unnamed.BackgroundProvider
import unnamed.onLoadAuthorsFileChosen

@RunWith(RobolectricTestRunner::class)
class SettingsAuthorsFileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = SettingsProvider(app, false)
    private val viewModel = SettingsViewModel(app, settings,
        Room.databaseBuilder(app, AppDatabase::class.java, "AppDatabase").build(), AppStorageHelper(app), BackgroundProvider(app, settings))
    private val dao = viewModel.appDatabase.authorDao()

    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun awaitWork() = runBlocking { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }

    @Test
    fun exportedAuthorsImportBackWithTheirIcons() {
        val icon = File(app.filesDir, "author_icon").apply { writeBytes(PNG) }
        val authors = listOf(AuthorEntity(0, icon.name, "Ann", 0x7F00FF00, "https://a.example", 40), AuthorEntity(0, "", "Bob", -1, "", 70))
        io { dao.insertAll(authors) }
        val document = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(EXPORTED, document)
        viewModel.onSaveAuthorsFileChosen(EXPORTED)
        awaitWork()
        io { viewModel.appDatabase.clearAllTables() }
        icon.delete()

        shadowOf(app.contentResolver).registerInputStream(PICKED, ByteArrayInputStream(document.toByteArray()))
        viewModel.onLoadAuthorsFileChosen(PICKED)
        awaitWork()
        val imported = io { dao.getAll() }
        assertEquals(authors, imported.map { it.copy(id = 0, iconFileName = if (it.iconFileName == "") "" else icon.name) })
        assertArrayEquals(PNG, File(app.filesDir, imported[0].iconFileName).readBytes())
        assertEquals(SettingsViewModel.UiState.Idle.INSTANCE, viewModel.uiStateFlow.value)
    }

    @Test
    fun fileThatIsNotAnAuthorsFileIsAnError() {
        shadowOf(app.contentResolver).registerInputStream(PICKED, ByteArrayInputStream("[1, 2, 3]".toByteArray()))
        viewModel.onLoadAuthorsFileChosen(PICKED)
        awaitWork()
        assertTrue(viewModel.uiStateFlow.value is SettingsViewModel.UiState.Error)
        assertEquals(0, io { dao.getAll() }.size)
    }

    companion object {
        val EXPORTED: Uri = Uri.parse("content://documents/authors.json")
        val PICKED: Uri = Uri.parse("content://documents/picked.json")
        val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2, 3)
    }
}
