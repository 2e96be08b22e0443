@file:JvmName("Step1ViewsKt")

package unnamed

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

// Step 1's name for showing an input error.

/** Shows the message as the field's error, or clears the error when show is false. */
fun TextInputLayout.showErrorMessage(@StringRes message: Int, show: Boolean) {
    error = if (show) context.getString(message) else null
}
