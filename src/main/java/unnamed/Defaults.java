package unnamed;

public final class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        // Assigned here rather than inline, so reads are not constant-folded.
        DEFAULT_VALUE = 0;
        // The returned class loader is not used.
        Defaults.class.getClassLoader();
    }
}
