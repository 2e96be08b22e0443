/*
 * Three actions for a replay cache: start, stop, and stop with reset.
 */
package unnamed;

public enum ReplayCacheAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE,
}
