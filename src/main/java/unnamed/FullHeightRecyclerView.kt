package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list inside a ScrollView (step 3's sections): measured with all its rows, since the ScrollView
 * scrolls it. A RecyclerView would take the ScrollView's height as a hint and lay out only the rows
 * that fit there.
 */
class FullHeightRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val unbounded = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
        super.onMeasure(widthSpec, if (unbounded) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) else heightSpec)
    }
}
