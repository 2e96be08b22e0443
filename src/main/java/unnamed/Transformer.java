package unnamed;

/**
 * Produces a value from a context.
 * @param <T> type of the produced value
 */
public interface Transformer<T> {
    /**
     * Produces a value from the given context.
     * @param context the context to read from
     * @return the produced value
     */
    T apply(Context2 context);
}
