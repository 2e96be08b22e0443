package unnamed

// Callbacks of a banner loader for load events.
interface LoaderCallbacks
