/*
 * Guards a component's one-time setup. initialize may succeed only once and delegates to
 * onInitialize, and checkInitialized throws until the flag is set.
 */
package unnamed;

public abstract class ServiceInitializer extends ServiceComponent {
    public boolean initialized;

    public ServiceInitializer(com.google.android.gms.measurement.internal.d d) {
        super(d);
        this.service.E++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If onInitialize returns true, initialized stays false. A later initialize call then runs
        // setup again, and checkInitialized keeps throwing unless the flag is set elsewhere.
        if (!onInitialize()) {
            this.service.F.incrementAndGet();
            this.initialized = true;
        }
    }

    // When this returns false, the component is counted and marked initialized by initialize().
    public abstract boolean onInitialize();
}
