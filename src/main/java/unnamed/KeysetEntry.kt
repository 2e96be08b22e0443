package unnamed

// One key of a KeysetHandle: its primitive, output prefix type and prefix bytes.
class KeysetEntry(
    @JvmField val primitive: Any?,
    @JvmField val outputPrefixType: Int,
    val outputPrefix: ByteArray,
)
