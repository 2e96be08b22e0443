package unnamed

// Hands a done banner future to its result callback; the hand-over itself is not here.
class FutureCallbackTask(val future: ResultFuture<*>, val callback: LoadResultCallback) : Runnable {
    override fun run() {}
}
