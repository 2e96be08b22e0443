package unnamed

import android.view.View

/**
 * Fades a view in or out. The duration is in milliseconds; bit 1 of defaults asks for the
 * platform's short animation time instead (as Kotlin's default arguments are passed).
 */
object ViewAnimations {
    @JvmStatic
    fun show(view: View, duration: Long, defaults: Int) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(durationOf(view, duration, defaults))
    }

    @JvmStatic
    fun hide(view: View, duration: Long, defaults: Int) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) return
        view.animate().alpha(0f).setDuration(durationOf(view, duration, defaults)).withEndAction { view.visibility = View.GONE }
    }

    private fun durationOf(view: View, duration: Long, defaults: Int): Long =
        if (defaults and 1 != 0) view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong() else duration
}
