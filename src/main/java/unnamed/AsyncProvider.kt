package unnamed

import com.google.common.util.concurrent.ListenableFuture

// Provides a value in the future.
interface AsyncProvider<T> {
    fun provide(): ListenableFuture<T>
}
