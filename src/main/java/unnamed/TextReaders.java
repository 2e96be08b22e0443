package unnamed;

import java.io.Reader;

/** Hands on to kotlin.io.TextStreamsKt.readText. */
public final class TextReaders {
    private TextReaders() {
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
