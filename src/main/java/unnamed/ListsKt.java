package unnamed;

import java.util.List;

/** Hands on to kotlin.collections.CollectionsKt.listOf. */
public final class ListsKt {
    private ListsKt() {
    }

    public static <T> List<T> listOf(T item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }
}
