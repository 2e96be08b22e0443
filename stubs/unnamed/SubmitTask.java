// Stand-in for Crashlytics' worker task wrapper: runs the task it wraps.
package unnamed;

public final class SubmitTask implements Runnable {
    private final BackgroundWorker worker;
    private final Runnable task;

    public SubmitTask(BackgroundWorker worker, Runnable task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
