package unnamed

/**
 * Equality is by exact class plus the component state compared in super, so a subclass instance
 * never equals an IntegerRGBColor.
 */
class IntegerRGBColor : AbstractColor(COMPONENT_COUNT, COMPONENT_VALUES) {
    override val colorModel: ColorModel
        get() = ColorModel.RGB

    public override fun clone(): IntegerRGBColor =
        ColorCopier.copy(this) as IntegerRGBColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as IntegerRGBColor
        return colorModel == other.colorModel
    }

    /**
     * Mixes colorModel into the parent hash, matching the fields that equals compares.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + colorModel.hashCode()

    private companion object {
        private val COMPONENT_COUNT = Component.values().size

        // One default value per Component, in declaration order.
        private val COMPONENT_VALUES = Component.values()
            .map { it.defaultValue }
            .toIntArray()
    }
}
