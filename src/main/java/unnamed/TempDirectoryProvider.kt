package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import java.util.UUID

/** Hands out new files and folders under one temp folder of the app's cache. */
class TempDirectoryProvider(context: Context) {
    private val root = File(context.cacheDir, "temp")

    /** A new empty file. */
    fun createTempFile(): File = File.createTempFile("file", null, root.apply { mkdirs() })

    /** A new empty folder. */
    fun createDirectory(): File = File(root, UUID.randomUUID().toString()).apply { mkdirs() }

    /** Deletes everything handed out so far; only while no pack is open. */
    fun cleanUp() {
        root.deleteRecursively()
    }

    private val contentResolver: ContentResolver = context.contentResolver

    /** Opens content the user picked (a content: or file: Uri); null when the provider gives none. */
    fun openInputStream(uri: Uri): InputStream? = contentResolver.openInputStream(uri)
}
