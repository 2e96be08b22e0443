package unnamed;

import kotlinx.serialization.SerializationException;

/** kotlinx's UnknownFieldException (final there), with its message. */
public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
