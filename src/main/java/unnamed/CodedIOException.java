/*
 * IOException that wraps a cause and always carries the fixed error code 6001.
 */
package unnamed;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public final int errorCode = 6001;

    public CodedIOException(final Throwable throwable) {
        super(throwable);
    }
}
