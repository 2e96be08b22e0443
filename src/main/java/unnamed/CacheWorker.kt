package unnamed

import java.util.concurrent.PriorityBlockingQueue

// A thread that serves the cache queue of a RequestQueue until asked to quit.
class CacheWorker(
    val cacheQueue: PriorityBlockingQueue<QueuedRequest<*>>,
    val networkQueue: PriorityBlockingQueue<QueuedRequest<*>>,
    val cache: ResponseCache,
    val delivery: MainThreadDelivery,
) : Thread() {
    @JvmField
    @Volatile
    var quitRequested = false
}
