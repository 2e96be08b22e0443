package unnamed;

public abstract class ServiceInitializer extends ServiceComponent {
    public boolean initialized;

    public ServiceInitializer(MeasurementService d) {
        super(d);
        this.service.componentCount++;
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
        // When onInitialize returns true, initialized stays false, so checkInitialized keeps
        // throwing and initialize may be called again.
        if (!onInitialize()) {
            this.service.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    // When this returns false, the component is counted and marked initialized by initialize().
    public abstract boolean onInitialize();
}
