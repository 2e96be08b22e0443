package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list adapter whose rows are view bindings made by [inflate]. */
abstract class BindingListAdapter<T : Any, B : ViewBinding> @JvmOverloads constructor(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    areItemsTheSame: (T, T) -> Boolean = { a, b -> a == b },
    areContentsTheSame: (T, T) -> Boolean = { a, b -> a == b },
) : ListAdapter<T, BindingListAdapter.Holder<B>>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = areItemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = areContentsTheSame(oldItem, newItem)
}) {

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    abstract fun onBindViewHolder(holder: B, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = onBindViewHolder(holder.binding, getItem(position))

    /**
     * The default-arguments form: bit 4 of defaults leaves areContentsTheSame at equality
     * (the authors list passes null for it).
     */
    constructor(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        areItemsTheSame: (T, T) -> Boolean,
        areContentsTheSame: ((T, T) -> Boolean)?,
        defaults: Int,
    ) : this(inflate, areItemsTheSame, areContentsTheSame.takeIf { defaults and 4 == 0 } ?: { a, b -> a == b })

    /** Binds a row knowing its position (the authors list overrides it); by default the two-argument bind. */
    open fun bindItem(binding: B, item: T, position: Int) = onBindViewHolder(binding, item)
}
