/*
 * Opens a content URI for writing, turning a null stream into a FileNotFoundException that names
 * the URI.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import java.io.OutputStream

fun ContentResolver.requireOutputStream(uri: Uri): OutputStream =
    openOutputStream(uri) ?: throw FileNotFoundException("Unable to open $uri")
