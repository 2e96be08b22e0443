package unnamed;

/**
 * Something that can be started and stopped.
 */
public interface Lifecycle {

    /**
     * Starts.
     */
    void start();

    /**
     * Stops.
     */
    void stop();

    /**
     * @return true if active else false
     */
    boolean isActive();
}
