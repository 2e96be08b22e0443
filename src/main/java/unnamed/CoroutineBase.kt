package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

// Hands on to kotlinx.coroutines' AbstractCoroutine, keeping the context it was started in.
@OptIn(InternalCoroutinesApi::class)
abstract class CoroutineBase<T>(@JvmField protected val parentContext: JobContext, initParentJob: Boolean, active: Boolean) :
    AbstractCoroutine<T>(parentContext, initParentJob, active)
