package com.zentano.tlpacker.ui.authors

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.zentano.tlpacker.R
import com.zentano.tlpacker.db.AppDatabase
import com.zentano.tlpacker.ui.pack_creation.editors.AuthorColorEditorViewModel
import com.zentano.tlpacker.ui.pack_creation.editors.AuthorEditorViewModel
import com.zentano.tlpacker.ui.pack_creation.steps.Step4ViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import unnamed.AppStorageHelper
import unnamed.AuthorEntity
import unnamed.AuthorItem
import unnamed.IntegerRGBColor
import unnamed.ListRemoveAt
import unnamed.MapConfigStateFlow
import unnamed.TempDirectoryProvider
import unnamed.copy

@RunWith(RobolectricTestRunner::class)
class AuthorsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val session = MapConfigStateFlow()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun author(name: String) = AuthorItem(File(""), name, 0, "", 70)

    private fun withAuthors(vararg names: String) {
        session.value = session.value.copy(authors = names.map(::author))
    }

    // Built as AppComponent builds them (SavedStateHandle from the fragment's arguments).
    private fun editor(index: Int) = AuthorEditorViewModel(
        session, SavedStateHandle(mapOf("author_index" to index)), TempDirectoryProvider(context), db, AppStorageHelper(context)
    )

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun addedAuthorIsEditedInThePack() {
        val step4 = Step4ViewModel(context, session)
        step4.updateItems { it + AuthorItem(File(""), "", step4.colors[0], "", 70) }
        val editor = editor(0)
        editor.setName("Ann")
        editor.setLink("https://a.example")
        editor.setColor(0xFF112233.toInt())
        editor.setIconHeight(40)
        assertEquals(AuthorItem(File(""), "Ann", 0xFF112233.toInt(), "https://a.example", 40), session.value.authors.single())
        assertEquals(context.getColor(R.color.md_red_700), step4.colors[0])
    }

    @Test
    fun colourPickerWritesTheColourToTheAuthor() {
        withAuthors("Ann")
        val model = AuthorColorEditorViewModel(session, SavedStateHandle(mapOf("author_index" to 0)))
        val picked = model.color.value.clone().apply { colorInt = 0xFF00FF00.toInt() }
        model.setColor(picked)
        assertEquals(0xFF00FF00.toInt(), session.value.authors[0].color)
    }

    @Test
    fun pickedPngBecomesTheIcon() {
        withAuthors("Ann")
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        editor(0).pickImage(png.inputStream())
        assertEquals(png.toList(), session.value.authors[0].imageFile.readBytes().toList())
        editor(0).pickImage("not an image".byteInputStream())
        assertEquals(png.toList(), session.value.authors[0].imageFile.readBytes().toList())
    }

    @Test
    fun savedAuthorFillsTheEditorAndSavingOverItUpdates() {
        withAuthors("Ann", "Bob")
        editor(0).saveAsNew()
        waitFor { db.authorDao().getAll().isNotEmpty() }
        val saved = db.authorDao().getAll().single()
        editor(1).fillFromSavedCallback(saved)
        assertEquals("Ann", session.value.authors[1].name)
        editor(1).setName("Ann 2")
        editor(1).saveToExistingCallback(saved)
        waitFor { db.authorDao().getAll().single().name == "Ann 2" }
        assertEquals(saved.id, db.authorDao().getAll().single().id)
    }
}
