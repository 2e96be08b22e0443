// Part of the Google Mobile Ads stand-in (no ad network here): the SDK's singletons; flags keep
// their defaults, as no server sends values.
package unnamed;

public final class AdsClientSingletons {
    public static final AdsClientSingletons instance = new AdsClientSingletons();

    public final FlagValues flagValues = new FlagValues();

    /** The current value of each flag: its default. */
    public static final class FlagValues {
        public <T> T get(AdsFlag<T> flag) {
            return flag.defaultValue;
        }
    }
}
