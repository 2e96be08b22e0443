package unnamed

// Playback speed and pitch; DEFAULT plays as recorded.
class PlaybackParameters {
    companion object {
        @JvmField
        val DEFAULT = PlaybackParameters()
    }
}
