package unnamed

// Cache of responses for a RequestQueue.
interface ResponseCache
