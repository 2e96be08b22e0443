/*
 * Returns a StartedFlow wrapping the START command, whatever the subscription count; toString
 * gives a fixed label.
 */
package unnamed;

public final class EagerlySharingStrategy implements SharingStarted {

    @Override
    public Flow<ReplayCacheAction> start(StateFlow<Integer> subscriptionCount) {
        ReplayCacheAction command = ReplayCacheAction.START;
        return (Flow<ReplayCacheAction>) (Flow) new StartedFlow(command);
    }



    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
