package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/** Hands on to kotlin.collections' toSet and sortedWith. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
