/*
 * Seek bar base that adds a rectangular left-to-right GradientDrawable with rounded corners on top
 * of the layers BaseSeekBar supplies; the gradient colors are not set here.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.zentano.tlpacker.R

abstract class GradientSeekBar<C: AbstractColor>(
    config: Config<C>,
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
): BaseSeekBar<C>(config,context,attrs,defStyleAttr) {
    /**
     * Copies the given layers into a list and appends the gradient last, leaving the input array
     * unchanged.
     */
    override fun decorateLayers(drawables: Array<Drawable>): Array<Drawable> {
        val list = drawables.toMutableList()
        val shape = GradientDrawable()
        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        shape.cornerRadius = resources.getDimensionPixelOffset(R.dimen.acp_seek_progress_corner_radius).toFloat()
        shape.shape = GradientDrawable.RECTANGLE
        list.add(shape)
        return list.toTypedArray()
    }
}
