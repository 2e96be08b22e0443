package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/** Hands on to kotlin.jvm.internal.Reflection, under the compiled app's short names too. */
public final class Reflection {
    /** The factory that makes class references (kotlin's default, as without kotlin-reflect). */
    public static final ReflectionFactory a = new ReflectionFactory();

    private Reflection() {
    }

    public static KClass a(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass getOrCreateKotlinClass(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** The factory under the name the compiled property references read. */
    public static final ReflectionFactory factory = a;
}
