package unnamed

// Encoded protocol buffers bytes.
interface ProtoBytes
