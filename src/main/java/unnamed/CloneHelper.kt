package unnamed

// Hands on to AbstractColor's copy of the colour.
object CloneHelper {
    fun cloneOf(color: AbstractColor): AbstractColor = color.copyOf()
}
