/*
 * Parses and prints hex colour text.
 */
package unnamed

/** Colours as "#AARRGGBB" text; "#RRGGBB" reads as opaque. */
object ColorConverter {
    @JvmStatic
    fun fromHex(hex: String): Int? {
        val digits = hex.removePrefix("#")
        // Stops a sign such as "-FFFFFF", which toLongOrNull would otherwise accept.
        if (!digits.all { it.isLetterOrDigit() }) return null
        val value = digits.toLongOrNull(16) ?: return null
        return when (digits.length) {
            // For "#FF8800", value 0xFF8800 gains alpha 0xFF000000, and toInt gives 0xFFFF8800,
            // which is -30720.
            6 -> (value or 0xFF000000).toInt()
            8 -> value.toInt()
            else -> null
        }
    }

    @JvmStatic
    fun toHex(color: Int) = "#%08X".format(color)
}
