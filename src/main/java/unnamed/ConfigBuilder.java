/*
 * Builder over a cw1 instance from cw1.v(), with one chaining operation that passes field s to
 * cw1.y.
 */
package unnamed;

public final class ConfigBuilder extends xf4<cw1, ConfigBuilder> {
    public ConfigBuilder() {
        super(cw1.v());
    }

    /**
     * The marker argument is ignored, so both constructors start from cw1.v().
     */
    public ConfigBuilder(com.google.android.gms.internal.ads.n1 marker) {
        super(cw1.v());
    }

    public final ConfigBuilder clearField() {
        // g() runs only while t is set, and t is cleared before s is handed on.
        if (t) {
            g();
            t = false;
        }
        cw1.y(s);
        return this;
    }
}
