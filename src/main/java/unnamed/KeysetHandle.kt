package unnamed

// Set of keys whose primary entry AeadWrapper encrypts with.
class KeysetHandle(@JvmField val primary: Any?)
