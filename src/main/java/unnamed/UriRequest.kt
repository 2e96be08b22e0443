package unnamed

// A request that reads from a URI, as ContextUriSource implements it.
interface UriRequest
