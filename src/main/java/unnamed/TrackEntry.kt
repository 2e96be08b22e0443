package unnamed

// One entry of a TrackArray.
interface TrackEntry
