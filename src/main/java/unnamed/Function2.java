package unnamed;

/** kotlin.jvm.functions.Function2 as the compiled coroutine bodies implement it (raw, over Object). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
