package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** ActivityViewBinding under the pack creation screen's name. */
class ViewBindingProperty<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : ActivityViewBinding<VB>(inflate)
