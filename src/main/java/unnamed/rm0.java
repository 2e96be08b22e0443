package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under the compiled app's short name (hands on to Reflection). */
public final class rm0 {
    public static final ReflectionFactory a = Reflection.a;

    private rm0() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.a(javaClass);
    }
}
