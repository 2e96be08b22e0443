package unnamed;

import java.io.File;

/** Hands on to kotlin.io.FilesKt.readBytes. */
public final class FileBytes {
    private FileBytes() {
    }

    public static byte[] readBytes(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
