package unnamed

import android.content.Context

// Provides the second signal loader of the graph from the context, signal sources and sinks.
class SecondaryLoaderFactory(
    val context: DependencyProvider<Context>,
    val signalSources: DependencyProvider<SignalSource>,
    val signalSinks: DependencyProvider<SignalSink>,
) : DependencyProvider<Any>
