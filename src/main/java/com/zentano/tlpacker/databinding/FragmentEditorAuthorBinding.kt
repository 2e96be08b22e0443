/*
 * Binds fragment_editor_author by looking up its nine views in property initializers, in
 * declaration order, as soon as the binding is constructed. View.requireViewById throws
 * IllegalArgumentException for the first id not found. bind only wraps the constructor.
 */
package com.zentano.tlpacker.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.zentano.tlpacker.R

/** Views of fragment_editor_author. */
class FragmentEditorAuthorBinding(private val root: View) : ViewBinding {
    val icon: ImageView = root.requireViewById(R.id.icon)
    val name: TextInputEditText = root.requireViewById(R.id.name)
    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    val color: View = root.requireViewById(R.id.color)
    val colorText: TextInputEditText = root.requireViewById(R.id.color_text)
    val link: TextInputEditText = root.requireViewById(R.id.link)
    val iconHeight: TextInputEditText = root.requireViewById(R.id.icon_height)
    val fillFromSaved: Button = root.requireViewById(R.id.fill_from_saved)
    val saveAsNew: Button = root.requireViewById(R.id.save_as_new)
    val saveToExisting: Button = root.requireViewById(R.id.save_to_existing)

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = FragmentEditorAuthorBinding(view)
    }
}
