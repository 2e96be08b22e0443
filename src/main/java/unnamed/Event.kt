package unnamed

// An event queued by an EventBus.
class Event<T>
