package unnamed;

/** kotlin.jvm.internal.Intrinsics under the compiled app's short name. */
public final class b50 {
    private b50() {
    }

    public static void d(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
