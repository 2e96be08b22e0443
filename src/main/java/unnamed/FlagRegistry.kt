package unnamed

// Current values of the boolean flags.
object FlagRegistry {
    @JvmField
    val reader = HashMap<Flag<*>, Boolean>()
}
