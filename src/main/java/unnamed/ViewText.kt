@file:JvmName("ViewTextKt")

package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The view's text as a String; setting the same text again leaves the view (and cursor) alone. */
var TextView.textString: String
    get() = text.toString()
    set(value) {
        if (text.toString() != value) text = value
    }

/** Gives a clickable image the theme's ripple. */
fun View.enableClickFeedback() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    setBackgroundResource(value.resourceId)
}

/** A vertical list. */
fun RecyclerView.setupList() {
    layoutManager = LinearLayoutManager(context)
}
