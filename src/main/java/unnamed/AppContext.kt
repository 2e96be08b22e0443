package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** What every editor view model is handed: the application context and the edited pack. */
class AppContext(val context: Context, val editedPack: MapConfigStateFlow) : EditorHelper {
    /** Writes an entry's file into a document the user created; a folder goes in as a zip of its files. */
    override fun writeTo(uri: Uri, file: File) {
        context.contentResolver.openOutputStream(uri)!!.use { out ->
            if (!file.isDirectory) return file.inputStream().use { it.copyTo(out) }
            ZipOutputStream(out).use { zip ->
                file.walkTopDown().filter { it.isFile }.forEach {
                    zip.putNextEntry(ZipEntry(it.relativeTo(file).invariantSeparatorsPath))
                    it.inputStream().use { input -> input.copyTo(zip) }
                }
            }
        }
    }
}
