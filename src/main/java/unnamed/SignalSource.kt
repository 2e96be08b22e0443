package unnamed

// A source of the signals an ad request sends.
interface SignalSource
