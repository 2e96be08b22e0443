package unnamed

// A message that holds an extension set.
abstract class ExtendableMessage : ProtoMessage {
    @JvmField
    var extensions = ExtensionFieldSet()
}
