/*
 * ImageFormatDetector tells one of four formats from a file's leading bytes, decodes a file into a
 * drawable, and names each format's extension; detect throws for any other content.
 */
package unnamed

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File

enum class ImageFormat { Png, Jpeg, WebP, Gif }

/** Tells an image's format from its first bytes. */
object ImageFormatDetector {
    fun detect(file: File): ImageFormat {
        // A single read of up to 12 bytes fills the buffer, and copyOf trims it to the count read.
        // An empty file's -1 becomes 0, so head is empty and detect throws.
        val head = ByteArray(12).let { buffer -> buffer.copyOf(file.inputStream().use { it.read(buffer) }.coerceAtLeast(0)) }
        fun startsWith(offset: Int, vararg bytes: Int) =
            head.size >= offset + bytes.size && bytes.indices.all { head[offset + it] == bytes[it].toByte() }
        return when {
            startsWith(0, 0x89, 'P'.code, 'N'.code, 'G'.code) -> ImageFormat.Png
            startsWith(0, 0xFF, 0xD8, 0xFF) -> ImageFormat.Jpeg
            // WebP needs both checks, the second at offset 8, so a file shorter than 12 bytes is
            // never WebP.
            startsWith(0, 'R'.code, 'I'.code, 'F'.code, 'F'.code) && startsWith(8, 'W'.code, 'E'.code, 'B'.code, 'P'.code) -> ImageFormat.WebP
            startsWith(0, 'G'.code, 'I'.code, 'F'.code, '8'.code) -> ImageFormat.Gif
            else -> throw IllegalArgumentException("Unknown image format: `${file.name}`")
        }
    }

    /** The image as a drawable; a gif shows its first frame. */
    fun decode(resources: Resources, file: File): Drawable = BitmapDrawable(resources, BitmapFactory.decodeFile(file.path))

    fun extensionOf(format: ImageFormat) = when (format) {
        ImageFormat.Png -> "png"
        ImageFormat.Jpeg -> "jpg"
        ImageFormat.WebP -> "webp"
        ImageFormat.Gif -> "gif"
    }
}
