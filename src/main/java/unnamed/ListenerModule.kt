package unnamed

// Module that gives an interstitial component its listeners.
class ListenerModule(val listeners: ListenerSetBuilder)
