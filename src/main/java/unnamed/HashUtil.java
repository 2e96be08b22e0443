package unnamed;

/** One step of a data class's hashCode: (value's hash + hash so far) * multiplier. */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
