package unnamed

// Publishing side of an EventBus.
interface EventPublisher
