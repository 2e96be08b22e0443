package unnamed

// Static metadata of a track.
class Metadata
