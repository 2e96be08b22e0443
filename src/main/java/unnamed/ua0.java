package unnamed;

/** kotlin.collections.MapsKt's capacity helper under the compiled app's short name. */
public final class ua0 {
    private ua0() {
    }

    public static int e(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
