package unnamed;

/** kotlin.collections.ArraysKt under the compiled app's short name. */
public final class wk0 {
    private wk0() {
    }

    public static <T> Iterable<T> i(T[] array) {
        return kotlin.collections.ArraysKt.asIterable(array);
    }
}
