package unnamed

// Receives the signals an ad request collects.
interface SignalSink
