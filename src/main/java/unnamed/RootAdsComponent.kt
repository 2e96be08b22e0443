package unnamed

import java.util.concurrent.Executor

// The root of the ads object graph: the providers it shares with the graphs built on it.
class RootAdsComponent(
    @JvmField val componentProvider: DependencyProvider<AdsComponent>,
    @JvmField val signalSourceProvider: DependencyProvider<SignalSource>,
    @JvmField val signalSinkProvider: DependencyProvider<SignalSink>,
    @JvmField val executorProvider: DependencyProvider<Executor>,
    @JvmField val runtimeInfoProvider: DependencyProvider<RuntimeInfo>,
)
