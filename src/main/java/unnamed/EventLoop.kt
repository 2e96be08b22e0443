/*
 * Runs queued tasks one at a time from a ring buffer that is created on first use, and tracks how
 * many users hold the loop. Unconfined uses are counted in the upper 32 bits of useCount. shutdown
 * runs once the count falls to zero or below while shutdownRequested is set.
 */
package unnamed

abstract class EventLoop : bk() {
    @JvmField
    var useCount: Long = 0L

    @JvmField
    var shutdownRequested: Boolean = false

    @JvmField
    var queue: wo1<ip<*>>? = null

    fun enqueueTask(task: ip<*>) {
        var queue = this.queue
        if (queue == null) {
            queue = wo1()
            this.queue = queue
        }
        val elements = queue.d as Array<Any?>
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the index and needs a power-of-two array length: with 16 slots, tail 15
        // becomes 0.
        queue.c = (tail + 1) and (elements.size - 1)
        // the ring buffer is full when the tail reaches the head
        if (queue.c == queue.b) {
            queue.b()
        }
    }

    fun processNextTask(): Boolean {
        val queue = this.queue ?: return false
        val head = queue.b
        val tail = queue.c
        var next: Any? = null
        if (head != tail) {
            val elements = queue.d as Array<Any?>
            next = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
        }
        // An empty queue leaves next null, so false is returned and nothing runs.
        val task = next as ip<*>? ?: return false
        task.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean) {
        this.useCount -= useCountDelta(unconfined)
        if (this.useCount > 0L) {
            return
        }
        if (this.shutdownRequested) {
            shutdown()
        }
    }

    // an unconfined use is counted in the upper 32 bits of useCount
    fun useCountDelta(unconfined: Boolean): Long {
        return if (unconfined) 4294967296L else 1L
    }

    open fun shutdown() {
    }

    fun incrementUseCount(unconfined: Boolean) {
        this.useCount = useCountDelta(unconfined) + this.useCount
        if (unconfined) {
            return
        }
        this.shutdownRequested = true
    }

    fun isUnconfinedLoopActive(): Boolean {
        // True only while at least one unconfined use is held; for example, useCount 4294967297
        // means one unconfined use and one confined use.
        return this.useCount >= useCountDelta(true)
    }
}
