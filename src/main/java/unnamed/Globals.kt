package unnamed

// Ads SDK shared objects that GlobalLayoutAttacher reads.
object Globals {
    @JvmField
    var layoutWatcher: LayoutWatcher? = null

    @JvmField
    var logger: Logger? = null
}
