package unnamed

// The receive that a TimedReceive hands to the session's executor; the receive itself is not here.
class ReceiveTask<T>(val receive: TimedReceive) : Runnable {
    override fun run() {}
}
