package unnamed

/** A colour held as whole-number components of one colour model. */
abstract class AbstractColor(componentCount: Int, defaultValues: IntArray) : Cloneable {
    var values: IntArray = defaultValues.copyOf(componentCount)
        private set

    abstract val colorModel: ColorModel

    public override fun clone(): AbstractColor = copyOf()

    /** A copy of the same class with its own values. */
    fun copyOf(): AbstractColor = (super.clone() as AbstractColor).also { it.values = values.copyOf() }

    override fun equals(other: Any?) = other is AbstractColor && values.contentEquals(other.values)

    override fun hashCode() = values.contentHashCode()
}
