package unnamed

// Holds the query configuration that QueryLimitSupplier reads.
object QueryConfigs {
    lateinit var config: QueryConfig
}
