package unnamed

import android.widget.CompoundButton
import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel

/** Reports a row's checkbox change with the tag of the state it was bound to. */
class PredefinedTagCheckedListener(
    private val adapter: Step1PredefinedTagsFragment.PredefinedTagAdapter,
    private val state: Step1PredefinedTagsViewModel.PredefinedTagState
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        adapter.onCheckedChange.invoke(state.tag, isChecked)
    }
}
