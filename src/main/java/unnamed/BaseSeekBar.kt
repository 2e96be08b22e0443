/*
 * Keeps a seek bar's progress and one component of pickedColor in step. Setting pickedColor from
 * code moves the thumb and calls onColorChanged. A user drag builds a new colour with
 * withComponent, stores it through the same setter, then reports it to onColorPicked.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that edits one component of a colour. Its track is the layers decorateLayers gives;
 * a move by the user changes the picked colour and reports it to onColorPicked.
 */
abstract class BaseSeekBar<C : AbstractColor>(
    config: Config<C>,
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    var onColorPicked: ((C) -> Unit)? = null

    /**
     * A property initializer writes the backing field directly, so the setter does not run for the
     * initial colour and neither progress nor onColorChanged reflects it.
     */
    var pickedColor: C = config.create()
        set(value) {
            field = value
            progress = componentOf(value)
            onColorChanged(value)
        }

    init {
        progressDrawable = LayerDrawable(decorateLayers(arrayOf(ColorDrawable(Color.TRANSPARENT))))
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Only user moves are reported. The progress change made by the pickedColor setter
                // arrives with fromUser false, so setting a colour from code never calls
                // onColorPicked.
                if (fromUser) {
                    pickedColor = withComponent(pickedColor, value)
                    onColorPicked?.invoke(pickedColor)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    protected open fun decorateLayers(drawables: Array<Drawable>): Array<Drawable> = drawables

    protected abstract fun componentOf(color: C): Int

    protected abstract fun withComponent(color: C, value: Int): C

    protected abstract fun onColorChanged(color: C)
}
