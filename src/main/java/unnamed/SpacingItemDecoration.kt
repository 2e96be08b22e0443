package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between rows, and optionally above the first row, below the last and at the sides. */
class SpacingItemDecoration(
    private val spacing: Int,
    private val top: Boolean,
    private val bottom: Boolean,
    private val sides: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        outRect.top = if (position == 0 && top) spacing else 0
        outRect.bottom = if (!last || bottom) spacing else 0
        if (sides) {
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
