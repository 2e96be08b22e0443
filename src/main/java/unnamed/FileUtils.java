package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

/** Reading and listing files. */
public final class FileUtils {
    private FileUtils() {
    }

    /** kotlin.io's readText in UTF-8, declaring the IOException (a missing file) that Java callers catch. */
    public static String readText(File file) throws IOException {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    /** The folder's files that filter accepts (all with no filter); none when it is no folder. */
    public static File[] listFiles(File folder, FileFilter filter) {
        File[] files = folder.listFiles(filter);
        return files == null ? new File[0] : files;
    }
}
