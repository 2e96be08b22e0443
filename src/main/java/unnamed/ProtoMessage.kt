package unnamed

// A protocol buffers message.
interface ProtoMessage
