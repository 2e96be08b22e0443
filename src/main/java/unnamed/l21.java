package unnamed;

/** kotlin.Unit under the compiled app's short name: the one value a, returned where nothing is. */
public final class l21 {
    public static final l21 a = new l21();

    private l21() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
