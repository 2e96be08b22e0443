package unnamed;

import java.util.List;

/** Hands on to kotlin.collections.CollectionsKt.listOf. */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> single(T item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }
}
