/*
 * Callback receiving a string key together with a boolean value.
 */
package unnamed;

public interface FlagListener {
    void onFlag(final String key, final boolean value);
}
