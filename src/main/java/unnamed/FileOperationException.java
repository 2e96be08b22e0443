package unnamed;

import java.io.File;

/** kotlin.io's FileSystemException; the last int says which arguments took their defaults. */
public final class FileOperationException extends kotlin.io.FileSystemException {
    public FileOperationException(File file, File other, String reason, int defaults) {
        super(file, other, reason);
    }
}
