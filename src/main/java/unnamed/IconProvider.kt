package unnamed

// The notification icon.
class IconProvider(@JvmField val iconRes: Int)
