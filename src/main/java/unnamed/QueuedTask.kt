package unnamed

// A task that EventLoop queues and runs later.
abstract class QueuedTask : Runnable
