/*
 * Writes all of an input stream into a file with kotlin.io's copyTo; the file output is opened and
 * closed here, while the input is left open for the caller.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream into a file through kotlin.io's copyTo. */
public final class StreamCopyUtils {
    private StreamCopyUtils() {
    }

    public static void copyToFile(InputStream input, File target, boolean overwrite, int bufferSize, int defaults) throws IOException {
        copy(input, target, overwrite, bufferSize, defaults);
    }

    public static void copy(InputStream input, File target, boolean overwrite, int bufferSize, int defaults) throws IOException {
        try (OutputStream output = new FileOutputStream(target)) {
            // Bit 4 of defaults picks an 8192-byte buffer over bufferSize; the three-argument copy
            // always sets it, so its 0 is never used.
            kotlin.io.ByteStreamsKt.copyTo(input, output, (defaults & 4) != 0 ? 8192 : bufferSize);
        }
    }

    public static void copy(InputStream input, File target, boolean overwrite) throws IOException {
        copy(input, target, overwrite, 0, 4);
    }

    public static InputStream buffered(InputStream input) {
        return input instanceof BufferedInputStream ? input : new BufferedInputStream(input, 8192);
    }
}
