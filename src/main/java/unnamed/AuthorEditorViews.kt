package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

// The view helpers the author editor calls.

/** The text as a String (ViewText.kt's textString). */
fun TextView.getViewText(): String = textString

/** Shows text unless the view shows it already, so the cursor stays (ViewText.kt's textString). */
fun TextView.setViewText(text: String) {
    textString = text
}

/** Shows the number unless the text already reads as it, so "070" being typed is left alone. */
fun TextView.update(value: Int) {
    if (text.toString().toIntOrNull() != value) text = value.toString()
}

/** The nearest enclosing view of type T, e.g. the TextInputLayout of a TextInputEditText. */
inline fun <reified T : View> View.cast(): T = generateSequence(parent) { it.parent }.filterIsInstance<T>().first()

/** Shows the string as the field's error. */
fun TextInputLayout.showError(@StringRes message: Int) {
    error = context.getString(message)
}

/** Hands on to onEach: the flow with action run on each value before it is emitted. */
fun <T> Flow<T>.collectingFlowOf(action: suspend (T) -> Unit): Flow<T> = onEach(action)

/** Hands on to ContextCompat.getDrawable. */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** Hands on to BundleCompat.getParcelable, for the type the caller takes. */
inline fun <reified T : Parcelable> Bundle.unboxParcelableExtra(key: String): T? = BundleCompat.getParcelable(this, key, T::class.java)
