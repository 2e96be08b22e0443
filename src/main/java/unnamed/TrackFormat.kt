package unnamed

// Media track format, only the selection flags SortKey reads.
class TrackFormat(@JvmField val selectionFlags: Int)
