package unnamed;

/** One step of a data class's hashCode: (value's hash + result) * factor. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int result, int factor) {
        return (value.hashCode() + result) * factor;
    }
}
