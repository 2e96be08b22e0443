// Stand-in for Crashlytics' background worker: a task submitted runs at once, on the caller's thread.
package unnamed;

public final class BackgroundWorker {
    public void submit(Runnable task) {
        task.run();
    }
}
