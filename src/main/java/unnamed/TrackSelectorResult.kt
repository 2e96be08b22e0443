package unnamed

// Result of a track selection.
class TrackSelectorResult
