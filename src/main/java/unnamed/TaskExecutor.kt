package unnamed

// Runs a ResultTask and gives its future result.
interface TaskExecutor {
    fun submit(task: ResultTask): ResultFuture<ProviderResult>
}
