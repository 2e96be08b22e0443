package unnamed;

/** An item with the key it sorts by, as sortedBy pairs them. */
public final class SortKeyPair {
    public final Object item;
    public final String key;

    public SortKeyPair(Object item, String key) {
        this.item = item;
        this.key = key;
    }
}
