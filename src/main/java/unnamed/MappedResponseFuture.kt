package unnamed

import java.util.concurrent.Executor

// A response future mapped through a function on an executor.
class MappedResponseFuture(
    val source: ResponseFuture,
    val function: PreloadResultFunction,
    val executor: Executor,
) : ResponseFuture
