package unnamed

// A request in a RequestQueue; the queue orders requests by their sequence number.
class QueuedRequest<T> : Comparable<QueuedRequest<T>> {
    @JvmField
    var queue: RequestQueue? = null

    @JvmField
    var sequence = 0

    fun addMarker(tag: String) {}

    override fun compareTo(other: QueuedRequest<T>) = sequence.compareTo(other.sequence)
}
