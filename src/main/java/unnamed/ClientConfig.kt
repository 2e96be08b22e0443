package unnamed

// Current flag values of the client.
object ClientConfig {
    @JvmField
    val flagValues = HashMap<ConfigFlag<*>, String>()
}
