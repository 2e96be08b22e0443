package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

// Hands on to kotlinx.coroutines' handleCoroutineException.
@OptIn(InternalCoroutinesApi::class)
object CoroutineExceptions {
    @JvmStatic
    fun handle(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
