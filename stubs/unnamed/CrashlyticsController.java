// Stand-in for Crashlytics' controller: its background worker runs the report tasks.
package unnamed;

public final class CrashlyticsController {
    public final BackgroundWorker backgroundWorker = new BackgroundWorker();

    /** Records a non-fatal exception: hands on to the stand-in's recordException. */
    void writeNonFatalException(Thread thread, Throwable error, long timestamp) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
    }
}
