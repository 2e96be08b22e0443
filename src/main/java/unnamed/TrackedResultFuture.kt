package unnamed

// A result future that keeps the tasks to run once it is done.
abstract class TrackedResultFuture<V> : ResultFuture<V> {
    @JvmField
    val executionList = ExecutionList()
}
