/*
 * Shows one category of pack entries in a RecyclerView and reports edit and delete taps through
 * the two lambdas given at construction. Lists handed to it are diffed with Diff: rows match when
 * their ids are equal, and are rebound only when data-class equality differs. The category
 * subclasses at the end add nothing of their own.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zentano.tlpacker.R

/** Rows of one category's files (item_pack_file): the entry's name, edit and delete. */
open class PackFilesAdapter(
    private val onEdit: (PackFile) -> Unit,
    private val onDelete: (PackFile) -> Unit,
) : ListAdapter<PackFile, PackFilesAdapter.Holder>(Diff) {

    /**
     * requireViewById throws if item_pack_file lacks any of these ids, so a layout mismatch fails
     * when the row is created.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name = ViewCompat.requireViewById<TextView>(view, R.id.name)
        val edit = ViewCompat.requireViewById<View>(view, R.id.edit)
        val delete = ViewCompat.requireViewById<View>(view, R.id.delete)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pack_file, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = getItem(position)
        holder.name.text = file.name
        // The listeners are replaced at each bind and capture this item, so a recycled row never
        // reports the entry it showed before.
        holder.edit.setOnClickListener { onEdit(file) }
        holder.delete.setOnClickListener { onDelete(file) }
    }

    private object Diff : DiffUtil.ItemCallback<PackFile>() {
        /**
         * The default id is the file, so two entries on one file are one row. Maps and
         * translations compare their Int id, mods their UUID.
         */
        override fun areItemsTheSame(oldItem: PackFile, newItem: PackFile) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PackFile, newItem: PackFile) = oldItem == newItem
    }
}

class MapFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class ModFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class GuiFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class FontFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class AudioFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class TextureFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class CharacterFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
class TranslationFilesAdapter(onEdit: (PackFile) -> Unit, onDelete: (PackFile) -> Unit) : PackFilesAdapter(onEdit, onDelete)
