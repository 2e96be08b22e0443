package unnamed

// Holds the configuration that ConfigLongSupplier reads.
object ConfigStore {
    lateinit var config: Map<ConfigFlag<*>, Long>
}
