package unnamed;

import java.util.AbstractList;

/** Base of the protocol buffers lists: a list that refuses changes once made immutable. */
public abstract class ProtobufListBase<E> extends AbstractList<E> implements ProtobufList<E> {
    public boolean isMutable = true;

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
