package unnamed

import android.net.Uri
import java.io.File

/** What the editors hand their export to: writes an entry's file into a document; AppContext is one. */
interface EditorHelper {
    fun writeTo(uri: Uri, file: File)
}
