package unnamed;

import java.io.Closeable;

/** Hands on to kotlin.io.CloseableKt. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
