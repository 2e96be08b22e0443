package unnamed

// One step of an ad load: takes the earlier step's result and gives the response future.
interface RequestHandler {
    fun handleRequest(input: Any?): ResponseFuture
}
