/*
 * Reads up to four bytes from the stream to classify audio: the text OggS gives 1, a leading ID3
 * or a first byte of 0xFF gives 0, and anything else throws.
 */
package unnamed

import java.io.InputStream

/** Tells MP3 (0) from Ogg (1) by the first bytes. */
object AudioFileTypeDetector {
    @JvmStatic
    fun detect(stream: InputStream): Int {
        val buffer = ByteArray(4)
        // read returns -1 at end of stream, and coerceAtLeast(0) turns that into an empty head,
        // which matches no case and throws; the bytes read are consumed from the stream.
        val head = buffer.copyOf(stream.read(buffer).coerceAtLeast(0))
        return when {
            head.decodeToString() == "OggS" -> 1
            head.decodeToString().startsWith("ID3") || head.firstOrNull() == 0xFF.toByte() -> 0
            else -> throw IllegalArgumentException("Unknown audio format")
        }
    }
}
