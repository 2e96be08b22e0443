package unnamed;

/** Stands for kotlinx.coroutines.Dispatchers' instance, which the compiled app reads before making its scope. */
public final class Dispatchers {
    public static final Dispatchers a = new Dispatchers();

    private Dispatchers() {
    }
}
