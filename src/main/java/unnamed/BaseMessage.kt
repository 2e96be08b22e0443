package unnamed

// A message with a text.
open class BaseMessage(val text: String?)
