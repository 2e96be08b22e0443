package unnamed

import android.view.View

// The clear-text end icon of a text field, whose view AlphaUpdateListener fades.
class ClearTextEndIcon(@JvmField val iconView: View)
