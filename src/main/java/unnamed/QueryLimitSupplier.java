/*
 * Returns the limit of the current query config, fetched from QueryConfigs again on each call.
 */
package unnamed;

public final class QueryLimitSupplier implements ValueSupplier {

    public static final QueryLimitSupplier INSTANCE = new QueryLimitSupplier();

    @Override
    public final Object getValue() {
        ConfigFlag<Long> flag = ConfigKeys.LONG_KEY;
        return QueryConfigs.INSTANCE.getConfig().getLimit();
    }
}
