package unnamed;

/** kotlin.jvm.functions.Function2 under the compiled app's short name (over Object): invoke hands on to i. */
public interface az extends Function2 {
    Object i(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return i(first, second);
    }
}
