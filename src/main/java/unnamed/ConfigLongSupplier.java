package unnamed;

public final class ConfigLongSupplier implements ValueSupplier {

    public static final ConfigLongSupplier INSTANCE = new ConfigLongSupplier();

    @Override
    public final Object getValue() {
        ConfigFlag<Long> flag = ConfigKeys.LONG_KEY;
        // Reads the long key's current config value on every call and returns it boxed as Object.
        return ConfigStore.INSTANCE.getConfig().get(flag);
    }
}
