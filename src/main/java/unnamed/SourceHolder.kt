package unnamed

// Holds a media source: its timeline and the lock guarding it.
interface SourceHolder {
    fun getFormat(): Timeline?

    fun getLockObject(): Any
}
