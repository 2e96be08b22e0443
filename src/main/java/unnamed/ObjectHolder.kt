package unnamed

// Holds an object to hand across to another part of the ads SDK.
class ObjectHolder<T>(val value: T)
