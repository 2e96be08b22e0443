package unnamed;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the compiled app's short name: invoke hands on to b. */
public interface ky extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
