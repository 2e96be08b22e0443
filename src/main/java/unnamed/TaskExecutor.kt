package unnamed

import com.google.common.util.concurrent.ListenableFuture

// Runs a ResultTask and gives its future result.
interface TaskExecutor {
    fun submit(task: ResultTask): ListenableFuture<ProviderResult>
}
