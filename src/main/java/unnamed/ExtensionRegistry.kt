package unnamed

// The known extensions, by containing message and field number.
class ExtensionRegistry {
    @JvmField
    val extensions = HashMap<ExtensionKey, Extension<*, *>>()
}
