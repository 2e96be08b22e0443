package unnamed;

/** Hands on to kotlin.text.StringsKt. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean hasPrefix(String text, String prefix, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
