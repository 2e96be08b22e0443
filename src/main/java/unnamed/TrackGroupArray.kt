package unnamed

// Track groups of a period; EMPTY has none.
class TrackGroupArray {
    companion object {
        @JvmField
        val EMPTY = TrackGroupArray()
    }
}
