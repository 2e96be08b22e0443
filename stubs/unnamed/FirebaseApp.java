// Stand-in for Firebase's app object as the audio editor reaches it: one default app
// whose components hold the Crashlytics stand-in.
package unnamed;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public final Components components = new Components();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
    }

    /** The app's components: only Crashlytics here. */
    public static final class Components {
        private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

        public <T> T get(Class<T> type) {
            return type.isInstance(crashlytics) ? type.cast(crashlytics) : null;
        }
    }
}
