package unnamed

// A pending result that keeps the tasks to run once it is done.
abstract class AbstractPendingResult<V> : PendingResult<V> {
    @JvmField
    val listeners = ExecutionList()
}
