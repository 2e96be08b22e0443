/*
 * A seek bar over 0 to 255 that reads and sets one channel of an IntegerRGBColor and repaints its
 * track as a gradient across that channel.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

/** Edits one RGB component; its track runs from the colour with that component at 0 to 255. */
class RGBColorSeekBar(context: Context, attrs: AttributeSet) : GradientSeekBar<IntegerRGBColor>(
    Config { IntegerRGBColor() },
    context,
    attrs,
    androidx.appcompat.R.attr.seekBarStyle
) {
    var component = IntegerRGBColor.Component.RED

    init {
        max = 255
    }

    override fun componentOf(color: IntegerRGBColor) = color.values[component.ordinal]

    // Clones the colour first, so the colour passed in keeps its old value.
    override fun withComponent(color: IntegerRGBColor, value: Int) =
        color.clone().also { it.values[component.ordinal] = value }

    override fun onColorChanged(color: IntegerRGBColor) {
        val track = progressDrawable as LayerDrawable
        val gradient = track.getDrawable(track.numberOfLayers - 1) as GradientDrawable
        // For GREEN and the colour (100, 50, 200), the track runs from (100, 0, 200) to (100, 255,
        // 200).
        gradient.colors = intArrayOf(withComponent(color, 0).colorInt, withComponent(color, 255).colorInt)
    }
}
