package unnamed;

/** kotlin.collections.CollectionsKt under the compiled app's short name. */
public final class hg {
    private hg() {
    }

    public static int l(Iterable<?> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
