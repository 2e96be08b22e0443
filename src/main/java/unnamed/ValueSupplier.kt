package unnamed

// Supplies a configuration value each time it is asked.
fun interface ValueSupplier {
    fun getValue(): Any?
}
