/*
 * Implements a SharingStarted policy that starts sharing on the first subscriber and never stops.
 * command collects the subscriber count into a collector that emits START at most once.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

// Emits START once the first subscriber appears and never stops afterwards.
class StartedLazily : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        // Each collection of command gets its own flag.
        val started = StartedFlag()
        subscriptionCount.collect(LazyStartCollector(started, this))
    }

    override fun toString(): String = "SharingStarted.Lazily"

    private class StartedFlag {
        var isStarted = false
    }

    private class LazyStartCollector(
        private val started: StartedFlag,
        private val collector: FlowCollector<SharingCommand>,
    ) : FlowCollector<Int> {
        override suspend fun emit(value:Int) {
            // For counts 0, 1, 0, 2, START is emitted only at 1. The later drop to 0 emits
            // nothing, so sharing keeps running.
            if (value > 0 && !started.isStarted) {
                started.isStarted = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}
