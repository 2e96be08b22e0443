/*
 * Wraps a TaskExecutor as an async provider of ProviderResult values.
 */
package unnamed;

public final class TaskProvider implements AsyncProvider<ProviderResult> {
    public final TaskExecutor task;

    public TaskProvider(final TaskExecutor task) {
        this.task = task;
    }

    @Override
    public ResultFuture<ProviderResult> provide() {
        // Submits the same shared ResultTask on every call, returning a new future each time.
        return task.submit(ResultTask.INSTANCE);
    }
}
