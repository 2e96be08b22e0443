package unnamed

// Performs the network requests of a RequestQueue.
interface NetworkClient
