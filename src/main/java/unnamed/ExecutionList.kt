package unnamed

import java.util.concurrent.Executor

// The tasks waiting on a future, each with the executor it runs on.
class ExecutionList {
    private val tasks = ArrayList<ListenerEntry<Runnable>>()

    fun add(task: Runnable, executor: Executor) {
        tasks.add(ListenerEntry(task, executor))
    }
}
