/*
 * Stores a colour as three integer components, red, green and blue, in AbstractColor's values
 * array, all starting at zero, and converts them to and from an Android colour int.
 */
package unnamed

import android.graphics.Color

open class IntegerRGBColor : AbstractColor(COMPONENT_COUNT, COMPONENT_VALUES) {
    override val colorModel: ColorModel
        get() = ColorModel.RGB

    public override fun clone(): IntegerRGBColor =
        super.clone() as IntegerRGBColor

    /** The opaque colour int of the three components; setting it takes its red, green and blue. */
    var colorInt: Int
        get() = Color.rgb(values[0], values[1], values[2])
        set(value) {
            // Alpha is dropped on set and the getter always yields an opaque int: setting
            // 0x80FF0000 stores 255, 0, 0, and reading it back gives 0xFFFF0000.
            values[0] = Color.red(value)
            values[1] = Color.green(value)
            values[2] = Color.blue(value)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as IntegerRGBColor
        return colorModel == other.colorModel
    }

    override fun hashCode(): Int = 31 * super.hashCode() + colorModel.hashCode()

    /**
     * The order of the constants gives the array size and the defaults, matching indices 0, 1 and
     * 2 used by colorInt.
     */
    enum class Component(val defaultValue: Int) { RED(0), GREEN(0), BLUE(0) }

    private companion object {
        private val COMPONENT_COUNT = Component.values().size

        private val COMPONENT_VALUES = Component.values()
            .map { it.defaultValue }
            .toIntArray()
    }
}
