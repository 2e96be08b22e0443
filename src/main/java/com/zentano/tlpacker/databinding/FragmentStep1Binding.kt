/*
 * Binds fragment_step_1. bind looks up ten required views with ViewCompat.requireViewById, which
 * throws IllegalArgumentException for the first missing id in argument order. It then passes them,
 * with the root left as given, to the constructor.
 */
package com.zentano.tlpacker.databinding

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.zentano.tlpacker.R

// The views of fragment_step_1.
class FragmentStep1Binding(
    private val rootView: View,
    val icon: ImageView,
    val resetIcon: View,
    val title: TextInputEditText,
    val descriptionRussian: TextInputEditText,
    val descriptionEnglish: TextInputEditText,
    val version: TextInputEditText,
    val guid: TextView,
    val newGuid: Button,
    val bonus: CompoundButton,
    val predefinedTags: Button
) : ViewBinding {
    /**
     * Returns the same view that bind received, not one of its children.
     */
    override fun getRoot() = rootView

    companion object {
        /**
         * The root is never cast, so any view type works. resetIcon is a plain View, and bonus
         * accepts any CompoundButton, such as a checkbox or switch.
         */
        fun bind(view: View) = FragmentStep1Binding(
            view,
            ViewCompat.requireViewById(view, R.id.icon),
            ViewCompat.requireViewById(view, R.id.reset_icon),
            ViewCompat.requireViewById(view, R.id.title),
            ViewCompat.requireViewById(view, R.id.description_russian),
            ViewCompat.requireViewById(view, R.id.description_english),
            ViewCompat.requireViewById(view, R.id.version),
            ViewCompat.requireViewById(view, R.id.guid),
            ViewCompat.requireViewById(view, R.id.new_guid),
            ViewCompat.requireViewById(view, R.id.bonus),
            ViewCompat.requireViewById(view, R.id.predefined_tags)
        )
    }
}
