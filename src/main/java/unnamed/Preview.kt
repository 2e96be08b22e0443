package unnamed

/** A GUI entry as the GUI editor reads it; GuiItem is one. Each member hands on to GuiItem's own. */
interface Preview {
    val text: String get() = (this as GuiItem).name
    val isBold: Boolean get() = (this as GuiItem).animated
    val size: Int get() = (this as GuiItem).horizontalFrames
    val spacing: Int get() = (this as GuiItem).millisecondsPerFrame
    val shadow: Boolean get() = (this as GuiItem).applyOriginalSize
}
