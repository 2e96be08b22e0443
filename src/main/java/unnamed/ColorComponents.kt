package unnamed

/** The four CMYK components, each starting at 0. */
enum class ColorComponents(private val defaultValue: Int) {
    CYAN(0), MAGENTA(0), YELLOW(0), BLACK(0);

    fun componentValueAt(): Int = defaultValue

    companion object {
        fun componentValues(): Array<ColorComponents> = values()
    }
}
