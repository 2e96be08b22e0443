package unnamed

// Media timeline; EMPTY is the timeline of no media.
open class Timeline {
    companion object {
        @JvmField
        val EMPTY = Timeline()
    }
}
