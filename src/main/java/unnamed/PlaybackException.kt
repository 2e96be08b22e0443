package unnamed

// A playback error.
open class PlaybackException(message: String?) : Exception(message)
