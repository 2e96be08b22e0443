/*
 * Ordering key for a track format built from two booleans taken at construction.
 */
package unnamed;

public final class SortKey implements Comparable<SortKey> {
    public SortKey(final TrackFormat format, final int overridingFlags) {
        // True when bit 0 of selectionFlags is set, e.g. flags 5 sets it and flags 4 does not.
        flagSet = 1 == (format.selectionFlags & 1);
        enabled = FormatSupport.isSupported(overridingFlags, false);
    }

    public final boolean enabled;
    public final boolean flagSet;

    @Override
    public int compareTo(final SortKey compare) {
        // enabled is compared before flagSet, so flagSet only decides when both keys have the same
        // enabled value.
        return OrderingChain.ACTIVE.compareFalseFirst(enabled, compare.enabled)
                .compareFalseFirst(flagSet, compare.flagSet)
                .result();
    }
}
