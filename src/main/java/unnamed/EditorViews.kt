@file:JvmName("EditorViewsKt")

package unnamed

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

// The editors' names for reading and setting a field's text and showing an input error.

/** The field's text as a String. */
fun TextView.textOf(): String = textString

/** Sets the text unless the field already shows it, so a field being typed in keeps its cursor. */
fun TextView.setTextIfChanged(text: String) {
    textString = text
}

/** Sets a drop-down field's text unless it already shows it; the list is filtered by it unless disableFiltering. */
fun AutoCompleteTextView.setTextIfChanged(text: String, disableFiltering: Boolean) {
    if (this.text.toString() != text) setText(text, !disableFiltering)
}

/** Shows the number unless the field already holds it (so typing "007" is left alone). */
fun TextView.setIntText(value: Int) {
    if (text.toString().toIntOrNull() != value) text = value.toString()
}

/** Shows the message as the field's error; enabled also turns the error space on. */
fun TextInputLayout.showError(@StringRes message: Int, enabled: Boolean) {
    if (enabled) isErrorEnabled = true
    error = context.getString(message)
}
