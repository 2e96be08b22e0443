package unnamed

// Renderer format support flags: the low three bits say how well a format is handled (4 = fully).
object FormatSupport {
    @JvmStatic
    fun isSupported(flags: Int, allowExceedsCapabilities: Boolean): Boolean =
        flags and 7 == 4 || (allowExceedsCapabilities && flags and 7 == 3)
}
