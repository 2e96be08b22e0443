package unnamed;

import java.util.List;

/** Hands on to kotlin.text.StringsKt; the last int says which arguments take their defaults. */
public final class StringUtils {
    private StringUtils() {
    }

    public static int lastIndexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? text.length() - 1 : startIndex, ignoreCase);
    }

    public static List<String> split(CharSequence text, String delimiter, boolean ignoreCase, int limit) {
        return kotlin.text.StringsKt.split(text, new String[]{delimiter}, ignoreCase, limit);
    }

    public static List<String> splitOnChars(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int defaults) {
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static String padStart(String text, int length, char padChar) {
        return kotlin.text.StringsKt.padStart(text, length, padChar);
    }

    public static boolean hasPrefix(String text, String prefix, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
