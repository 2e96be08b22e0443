package unnamed

// The owner DispatchCallback is made for.
class CallbackSource
