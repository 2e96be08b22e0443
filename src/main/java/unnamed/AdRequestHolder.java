/*
 * Pairs a ru3 component with an rv delegate in one immutable holder, generic over R and AdT.
 */
package unnamed;

public final class AdRequestHolder<R extends w03<AdT>, AdT extends yy2> {
    public final ru3 component;
    public final rv delegate;

    public AdRequestHolder(ru3 component, rv delegate) {
        this.component = component;
        this.delegate = delegate;
    }
}
