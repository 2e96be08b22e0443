package unnamed

import kotlin.coroutines.CoroutineContext

// The coroutine context a CoroutineBase is started in.
interface JobContext : CoroutineContext
