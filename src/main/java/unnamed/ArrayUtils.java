package unnamed;

import java.util.List;

/** Hands on to kotlin.collections.ArraysKt.asList. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> listOf(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
