package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Hands on to kotlin.io's file and stream calls. */
public final class FileUtils {
    private FileUtils() {
    }

    public static File resolve(File parent, String relative) {
        return kotlin.io.FilesKt.resolve(parent, relative);
    }

    public static String readText(File file) throws IOException {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    /** The folder's files that filter accepts (all with no filter); none when it is no folder. */
    public static File[] listFiles(File folder, FileFilter filter) {
        File[] files = folder.listFiles(filter);
        return files == null ? new File[0] : files;
    }

    public static long copyStream(InputStream input, OutputStream output, int bufferSize, int defaults) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, (defaults & 2) != 0 ? 8192 : bufferSize);
    }
}
