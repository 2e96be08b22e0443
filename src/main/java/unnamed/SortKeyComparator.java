package unnamed;

import java.util.Comparator;

/** Orders SortKeyPairs by their keys through kotlin.comparisons' compareValues. */
public final class SortKeyComparator<T> implements Comparator<SortKeyPair> {
    @Override
    public int compare(SortKeyPair first, SortKeyPair second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first.key, second.key);
    }
}
