// Stand-in for Crashlytics' component as the audio editor reaches it: its core's
// controller hands reports to the stand-in FirebaseCrashlytics, which writes them to the log.
package unnamed;

public final class FirebaseCrashlytics {
    public final Core core = new Core();

    public static final class Core {
        public final CrashlyticsController controller = new CrashlyticsController();
    }
}
