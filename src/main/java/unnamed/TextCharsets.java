package unnamed;

import java.nio.charset.Charset;

/** Hands on to kotlin.text.Charsets. */
public final class TextCharsets {
    private TextCharsets() {
    }

    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
