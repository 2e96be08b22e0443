package unnamed

// Holder of the state a TimedReceive reads.
class Owner(@JvmField val state: Any?)
