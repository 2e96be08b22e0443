package unnamed

// Key of an extension: the containing message and the field number.
data class ExtensionKey(val message: ProtoMessage, val number: Int)
