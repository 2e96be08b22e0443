/*
 * ExtensionFilter compares the lower-cased extension, so its set must hold lower-case names;
 * PREVIEWS accepts every extension that extensionOf returns.
 */
package unnamed

import java.io.File
import java.io.FileFilter

/** Accepts files and folders by extension. */
class ExtensionFilter(private val extensions: Set<String>) : FileFilter {
    override fun accept(file: File) = file.extension.lowercase() in extensions
}

object FileFilters {
    @JvmField
    val PREVIEWS = ExtensionFilter(setOf("png", "jpg", "jpeg", "webp", "gif"))
}
