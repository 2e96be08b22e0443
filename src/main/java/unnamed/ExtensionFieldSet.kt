package unnamed

// The extension fields of one message.
class ExtensionFieldSet
