package unnamed

// Provides the signals of a request from the signal sources; kind says which signals.
class SignalFactory(val signalSources: DependencyProvider<SignalSource>, val kind: Int) : DependencyProvider<Any>
