package unnamed

// Where the ad of a request goes.
interface RequestTarget
