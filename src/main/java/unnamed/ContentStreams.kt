@file:JvmName("ContentStreams")

package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream

/** Opens uri for reading; a provider that gives no stream counts as a missing file. */
fun ContentResolver.requireInputStream(uri: Uri): InputStream =
    openInputStream(uri) ?: throw FileNotFoundException("Can't open $uri")

/** Opens uri for writing: hands on to requireOutputStream. */
fun openOutputStream(resolver: ContentResolver, uri: Uri): java.io.OutputStream = resolver.requireOutputStream(uri)
