/*
 * Immutable, serializable pair of two nullable values with structural equals, hashCode and
 * toString.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A a, B b) {
        first = a;
        second = b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;

        Pair otherPair = (Pair) other;
        if (!Intrinsics.areEqual(first, otherPair.first)) return false;
        if (!Intrinsics.areEqual(second, otherPair.second)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null components count as 0, and the result is hash(first) * 31 + hash(second); for
        // example, a first hashing to 2 and a second hashing to 3 give 65.
        int hash = first == null ? 0 : first.hashCode();

        hash *= 31;
        hash += second == null ? 0 : second.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
