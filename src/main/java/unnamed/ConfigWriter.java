package unnamed;

import java.io.File;
import java.nio.charset.Charset;

/** Hands on to kotlin.io.FilesKt.writeText; charset defaults to UTF-8. */
public final class ConfigWriter {
    private ConfigWriter() {
    }

    public static void writeText$default(File file, String text, Charset charset, int defaults) {
        kotlin.io.FilesKt.writeText(file, text, (defaults & 2) != 0 ? kotlin.text.Charsets.UTF_8 : charset);
    }
}
