package unnamed

// Receives events of one type from an EventBus.
interface Subscriber<T>
