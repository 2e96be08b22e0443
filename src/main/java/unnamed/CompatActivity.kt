package unnamed

import androidx.activity.OnBackPressedDispatcher

/**
 * The app's activity base as the pack creation screen extends it; it also carries the back
 * dispatcher under the compiled field name.
 */
abstract class CompatActivity : BaseActivity() {
    @JvmField
    val mOnBackPressedDispatcher: OnBackPressedDispatcher = onBackPressedDispatcher
}
