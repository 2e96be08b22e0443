package unnamed;

/** Hands on to kotlin.text.StringsKt. */
public final class StringsKt {
    private StringsKt() {
    }

    public static int indexOf$default(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
