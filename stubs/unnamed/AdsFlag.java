// Part of the Google Mobile Ads stand-in (no ad network here): one SDK flag and its default value.
package unnamed;

public final class AdsFlag<T> {
    public final String name;
    public final T defaultValue;

    public AdsFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
