package unnamed;

/** Hands on to kotlin.collections.ArraysKt, under the compiled app's short names. */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> T l(T[] array) {
        return kotlin.collections.ArraysKt.last(array);
    }
}
