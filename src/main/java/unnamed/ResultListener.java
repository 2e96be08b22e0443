package unnamed;

/**
 * <p>
 * Receives results.
 * </p>
 */
public interface ResultListener {

    /**
     * when a result is received
     *
     * @param result result
     */
    void onResult(ResultEvent result);
}
