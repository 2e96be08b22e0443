package unnamed

// Hands on to AbstractColor's copy of the colour.
object ColorCopier {
    fun copy(color: AbstractColor): AbstractColor = color.copyOf()
}
