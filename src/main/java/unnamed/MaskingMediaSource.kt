package unnamed

// A media source that stands in a timeline until the real one is known.
class MaskingMediaSource(val mediaSource: MediaSource, val useLazyPreparation: Boolean) {
    @JvmField
    var timeline: Timeline? = null
}
