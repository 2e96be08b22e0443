package unnamed

/** SpacingItemDecoration under Step3Fragment's name. */
class SpaceItemDecoration(spacing: Int, top: Boolean, bottom: Boolean, sides: Boolean) :
    SpacingItemDecoration(spacing, top, bottom, sides)
