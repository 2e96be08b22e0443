package unnamed;

/** A StringBuilder started with a text, as compiled string templates start. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
