package unnamed

// How long a banner load may take.
interface TimeoutPolicy
