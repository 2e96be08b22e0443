package unnamed

// The response of an ad load, once it is there.
interface ResponseFuture
