package unnamed

/** Makes the colour a colour seek bar starts with. */
fun interface Config<C : AbstractColor> {
    fun create(): C
}
