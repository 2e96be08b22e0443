package unnamed;

/** A StringBuilder started with a text, as compiled string templates start. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
