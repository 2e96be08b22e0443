package unnamed

// A source of media.
interface MediaSource
