package unnamed;

/** A StringBuilder started with a text, as compiled string templates start. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
