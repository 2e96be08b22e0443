/*
 * Checked IOException for failures while parsing a protocol message. Each factory method builds a
 * new instance with a fixed message for one case: invalid UTF-8, input ending in the middle of a
 * field, an embedded item with negative size, or a general failure.
 */
package unnamed;

import java.io.IOException;

public class CodedParseException extends IOException {

    public static final int DEFAULT_CODE = 0;

    public CodedParseException(final String s) {
        super(s);
    }

    public static CodedParseException invalidUtf8() {
        return new CodedParseException("Protocol message had invalid UTF-8.");
    }

    public static CodedParseException truncatedInput() {
        return new CodedParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public static CodedParseException negativeSize() {
        return new CodedParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static CodedParseException parseFailure() {
        return new CodedParseException("Failed to parse the message.");
    }
}
