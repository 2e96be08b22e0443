package unnamed

// Where a ContextUriSource request comes from.
class UriRequestSource
