package unnamed

import java.util.concurrent.PriorityBlockingQueue

// A thread that serves the network queue of a RequestQueue until asked to quit.
class NetworkWorker(
    val queue: PriorityBlockingQueue<QueuedRequest<*>>,
    val network: NetworkClient,
    val cache: ResponseCache,
    val delivery: MainThreadDelivery,
) : Thread() {
    @JvmField
    @Volatile
    var quitRequested = false
}
