package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A BindingListAdapter as the previews list makes it: a comparison whose bit is set in defaults
 * (2 items, 4 contents) is left at equality, and each row is bound by bindViewHolder.
 */
abstract class BindingAdapter(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> BindingViewHolder,
    areItemsTheSame: ((Any, Any) -> Boolean)?,
    areContentsTheSame: ((Any, Any) -> Boolean)?,
    defaults: Int,
) : BindingListAdapter<Any, BindingViewHolder>(
    inflate,
    areItemsTheSame.takeIf { defaults and 2 == 0 } ?: { a, b -> a == b },
    areContentsTheSame.takeIf { defaults and 4 == 0 } ?: { a, b -> a == b },
) {
    abstract fun bindViewHolder(holder: BindingViewHolder, value: Any)

    override fun onBindViewHolder(holder: BindingViewHolder, item: Any) = bindViewHolder(holder, item)
}
