package unnamed

// Protocol buffers message-or-builder marker, as AbstractMessageBuilder names it.
interface MessageLiteOrBuilder
