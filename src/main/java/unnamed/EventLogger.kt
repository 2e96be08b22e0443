package unnamed

// Logger of the offline-ad events.
interface EventLogger
