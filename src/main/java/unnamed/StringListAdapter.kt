/*
 * Backs a drop-down with a fixed list: its filter returns that same list for any constraint, then
 * just redraws.
 */
package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/** Drop-down adapter that always offers every item, whatever is typed. */
class StringListAdapter(context: Context, private val items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply { values = items; count = items.size }

        // results goes unused; the adapter still holds items, so all of them reappear.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()
    }
}
