package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class EagerlySharingStrategy implements SharingStarted {

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        // Emits START whatever the subscriber count is, so sharing begins at once and is never
        // stopped.
        SharingCommand command = SharingCommand.START;
        return FlowKt.flowOf(command);
    }



    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
