/*
 * Defines a CMYK color with integer components, whose component array is built once in the
 * companion. Equality needs the same class, super.equals and the same color model.
 */
package unnamed

class IntegerCMYKColor : AbstractColor(
  componentCount,
  componentValues,
) {
  override val colorModel: ColorModel = ColorModel.CMYK

  public override fun clone(): IntegerCMYKColor = super.clone() as IntegerCMYKColor

  /**
   * Divides the fourth component by 100, so 40 gives 0.4.
   */
  val blackFraction: Float
    get() = values[3] / 100f

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as IntegerCMYKColor

    return colorModel == other.colorModel
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + colorModel.hashCode()
    return result
  }

  companion object {
    private val componentCount: Int = ColorComponents.componentValues().size

    private val componentValues: IntArray = ColorComponents.componentValues()
      .map(ColorComponents::componentValueAt)
      .toIntArray()
  }
}
