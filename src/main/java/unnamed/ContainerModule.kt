package unnamed

import android.view.ViewGroup

// Module that gives a banner component the view the banner goes in.
class ContainerModule(val container: ViewGroup)
