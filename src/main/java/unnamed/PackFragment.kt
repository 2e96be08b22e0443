package unnamed

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

/**
 * Base of the author dialogs, each showing one view model of the pack being edited: the author
 * editor, its colour picker and the saved-author picker. AppComponent injects nothing into it.
 */
abstract class PackFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract val viewModel: VM
}
