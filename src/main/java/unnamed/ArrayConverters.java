package unnamed;

import java.util.List;

/** Hands on to kotlin.collections.ArraysKt.toList. */
public final class ArrayConverters {
    private ArrayConverters() {
    }

    public static <T> List<T> toList(T[] items) {
        return kotlin.collections.ArraysKt.toList(items);
    }
}
