package unnamed;

import java.util.List;

/** A protocol buffers list field that can hand out a mutable copy of itself. */
public interface ProtobufList<E> extends List<E> {
    ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
