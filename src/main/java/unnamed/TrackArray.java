/*
 * Immutable-looking array wrapper with element-wise equality and a lazily cached hash code.
 */
package unnamed;

import java.util.Arrays;

public final class TrackArray {
    public final TrackEntry[] values;
    public int hash;

    public TrackArray(final TrackEntry... values) {
        // Keeps the caller's array itself, so later changes to that array change equality and any
        // hash not yet cached.
        this.values = values;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;

        // Exact class match is required, so subclasses never compare equal.
        if (other == null || TrackArray.class != other.getClass())
            return false;

        TrackArray that = (TrackArray)other;

        if (Arrays.equals(values, that.values))
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        // Computed on first call as 527 plus the array hash and cached; a computed value of 0
        // looks uncached and is recomputed each call.
        return hash != 0 ? hash : (hash = 527 + Arrays.hashCode(values));
    }
}
