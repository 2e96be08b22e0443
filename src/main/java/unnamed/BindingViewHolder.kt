package unnamed

import androidx.viewbinding.ViewBinding

/** The view binding of one row, as the previews list binds it. */
interface BindingViewHolder : ViewBinding
