package unnamed;

/**
 * Reads the current value on every call instead of keeping it.
 */
public final class LongConfigSupplier implements ValueSupplier {
    public static final LongConfigSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object getValue() {
        ConfigFlag<Long> flag = ConfigKeys.LONG_KEY;
        return ConfigStore.INSTANCE.getConfig().getValue();
    }
}
