package unnamed

// Creates an interstitial load's request, then runs it into the pending result.
interface AdRequestPipeline<T> {
    fun createRequest(): PendingResult<*>

    fun execute(request: PendingResult<*>): PendingResult<T>
}
