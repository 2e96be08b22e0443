@file:JvmName("Step1ViewsKt")

package unnamed

import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

// Step 1's names for setting a field from the pack and showing an input error.

/** Sets the text unless the view already shows it, so a field being typed in keeps its cursor. */
fun TextView.setTextIfChanged(text: String) {
    textString = text
}

/** Shows the version unless the field already holds that number (so typing "007" is left alone). */
fun TextView.setTextIfCheckedVersion(version: Int) {
    if (text.toString().toIntOrNull() != version) text = version.toString()
}

/** Shows the message as the field's error, or clears the error when show is false. */
fun TextInputLayout.showErrorMessage(@StringRes message: Int, show: Boolean) {
    error = if (show) context.getString(message) else null
}
