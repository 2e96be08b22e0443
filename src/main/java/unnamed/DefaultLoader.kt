package unnamed

// The loader that makes a fresh load for a request.
interface DefaultLoader : Loader {
    fun load(context: RequestContext, config: LoadConfig, pendingLoad: PendingLoad): ResponseFuture
}
