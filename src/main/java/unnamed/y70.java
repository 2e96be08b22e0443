package unnamed;

import kotlin.Lazy;

/** kotlin.Lazy under the compiled app's short name: hands on to the lazy it wraps. */
public final class y70 implements Lazy {
    private final Lazy lazy;

    public y70(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
