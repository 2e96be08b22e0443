package unnamed

// Prepares a load's request, then runs it into the future result.
interface LoadPipeline<T> {
    fun prepare(): ResultFuture<*>

    fun execute(request: ResultFuture<*>): ResultFuture<T>
}
