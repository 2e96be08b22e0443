package unnamed

/** Entry-name prefixes a GUI entry can start with. */
object GuiPrefixes {
    @JvmField
    val prefixes = listOf("Content/Images/UI/")
}
