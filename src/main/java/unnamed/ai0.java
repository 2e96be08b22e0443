package unnamed;

/** kotlin.Pair under the compiled app's short name: r is first, s is second. */
public final class ai0<A, B> {
    public final A r;
    public final B s;

    public ai0(A first, B second) {
        this.r = first;
        this.s = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(r, s);
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
