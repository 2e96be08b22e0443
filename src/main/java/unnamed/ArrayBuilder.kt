package unnamed

/**
 * Builds a primitive array A of growing size. The builders name their count getCount or size;
 * each gives one of the two, and the other hands on to it.
 */
abstract class ArrayBuilder<A> {
    abstract fun ensureCapacity(minCapacity: Int)

    abstract fun toArray(): Any

    open fun getCount(): Int = size()

    open fun size(): Int = getCount()
}
