package unnamed;

import java.io.File;

/** Hands on to kotlin.io.FilesKt; the last int says which arguments take their defaults. */
public final class FileCopyUtils {
    private FileCopyUtils() {
    }

    public static String extension(File file) {
        return kotlin.io.FilesKt.getExtension(file);
    }

    public static File copyFile(File source, File target, boolean overwrite, int bufferSize, int defaults) {
        return kotlin.io.FilesKt.copyTo(source, target, overwrite, (defaults & 4) != 0 ? 8192 : bufferSize);
    }

    public static File copyTo$default(File source, File target, boolean overwrite, int bufferSize, int defaults) {
        return kotlin.io.FilesKt.copyTo(source, target, overwrite, (defaults & 4) != 0 ? 8192 : bufferSize);
    }
}
