package unnamed

// Query configuration: the limit QueryLimitSupplier returns.
interface QueryConfig {
    val limit: Long
}
