// Stand-in for Crashlytics' record-exception task: records the error through the controller.
package unnamed;

/**
 * Running it passes the stored thread, error and timestamp to controller.writeNonFatalException.
 */
public final class RecordExceptionTask implements Runnable {
    private final CrashlyticsController controller;
    private final long timestamp;
    private final Throwable error;
    private final Thread thread;

    public RecordExceptionTask(CrashlyticsController controller, long timestamp, Throwable error, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.writeNonFatalException(thread, error, timestamp);
    }
}
