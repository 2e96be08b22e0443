package unnamed

import java.util.concurrent.Executor

// A listener and the executor it is called on.
class ListenerEntry<T>(val listener: T, val executor: Executor)
