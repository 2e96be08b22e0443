package unnamed;

/**
 * Pairs a component with its delegate. It has no logic of its own.
 */
public final class AdRequestHolder<R extends AdRequestTask<AdT>, AdT extends LoadedAd> {
    public final AdComponent component;
    public final AdDelegate delegate;

    public AdRequestHolder(AdComponent component, AdDelegate delegate) {
        this.component = component;
        this.delegate = delegate;
    }
}
