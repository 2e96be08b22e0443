package unnamed

// The ring buffer of EventLoop: d holds the elements (a power-of-two length), b is the head, c the
// tail, and b() doubles the buffer once the tail has caught up with the head.
class TaskQueue<T> {
    var d: Array<Any?> = arrayOfNulls(16)
    var b = 0
    var c = 0

    fun b() {
        val size = d.size
        val grown = arrayOfNulls<Any?>(size shl 1)
        d.copyInto(grown, 0, b, size)
        d.copyInto(grown, size - b, 0, b)
        d = grown
        b = 0
        c = size
    }
}
