package unnamed

// The value type DispatchCallback accepts.
interface CallbackTarget
