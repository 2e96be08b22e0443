package com.zentano.tlpacker.ui.pack_creation.editors

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import java.io.ByteArrayOutputStream
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import unnamed.AppContext
import unnamed.MapConfigStateFlow
import unnamed.PackData
import unnamed.StringsProvider

/** A pack holder with one entry, and the pieces AppComponent hands an editor's view model. */
class EditorTestPack(fill: (PackData) -> PackData) {
    val context = RuntimeEnvironment.getApplication()
    val holder = MapConfigStateFlow().apply { value = fill(value) }
    val appContext = AppContext(context, holder)
    val strings = StringsProvider { context }

    fun handle(key: String) = SavedStateHandle(mapOf(key to 0))

    /** The document the user creates; written shows what the editor wrote into it. */
    val documentUri: Uri = Uri.parse("content://documents/document")
    private val document = ByteArrayOutputStream().also { shadowOf(context.contentResolver).registerOutputStream(documentUri, it) }
    val written get() = document.toString()
    val writtenBytes: ByteArray get() = document.toByteArray()

    companion object {
        fun entryFile(bytes: String) = File.createTempFile("entry", null).apply { writeText(bytes) }
    }
}
