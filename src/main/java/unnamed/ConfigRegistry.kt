package unnamed

// Current values of the boolean config flags.
object ConfigRegistry {
    @JvmField
    val flags = HashMap<ConfigFlag<*>, Boolean>()
}
