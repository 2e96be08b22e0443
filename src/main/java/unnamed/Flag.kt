package unnamed

// A flag of the ads SDK.
interface Flag<T>
