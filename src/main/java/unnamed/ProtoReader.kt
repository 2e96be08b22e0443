package unnamed

// Reads protocol buffers fields.
interface ProtoReader
