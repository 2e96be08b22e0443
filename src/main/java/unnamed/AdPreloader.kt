package unnamed

import java.util.concurrent.Executor

// Preloads ads: its queue of request keys, the load that is pending and the loader.
abstract class AdPreloader(
    @JvmField val queue: RequestQueue,
    @JvmField val executor: Executor,
    @JvmField val loader: Loader,
) {
    @JvmField
    var pendingLoad: PendingLoad? = null

    abstract fun loadFrom(preloaded: Any, context: RequestContext): ResponseFuture
}
