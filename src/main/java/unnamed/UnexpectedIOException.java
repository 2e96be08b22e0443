/*
 * Wraps any Throwable as an IOException that keeps the cause and whose message names the cause's
 * simple class name and message.
 */
package unnamed;

import java.io.IOException;

public final class UnexpectedIOException extends IOException {

    public UnexpectedIOException(Throwable cause) {
        this(cause, cause.getClass().getSimpleName(), cause.getMessage());
    }

    private UnexpectedIOException(final Throwable x, final String type, final String message) {
        super(buildMessage(type, message), x);
    }

    private static String buildMessage(String className, String cause) {
        // For example, IllegalStateException("bad") gives "Unexpected IllegalStateException: bad",
        // and a null message appends as "null".
        final StringBuilder builder = new StringBuilder();
        builder.append("Unexpected ");
        builder.append(className);
        builder.append(": ");
        builder.append(cause);
        return builder.toString();
    }
}
