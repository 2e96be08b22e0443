/*
 * Declares what extension support for one kind of message provides: a lookup by registry, message
 * and field number, access to a message's extension set, and parsing of extensions and message-set
 * items.
 */
package unnamed

// Protocol buffers extension support for one kind of message.
abstract class ExtensionHandler {
    abstract fun getExtension(registry: ExtensionRegistry, message: ProtoMessage, number: Int): Any?

    abstract fun isSupported(instance: ProtoMessage): Boolean

    abstract fun getExtensions(message: Any): ExtensionFieldSet

    abstract fun getMutableExtensions(message: Any): ExtensionFieldSet

    abstract fun makeImmutable(message: Any)

    /**
     * A UB holder of unknown fields goes in and a UB comes out, and it is handled through
     * unknownFieldHandler.
     */
    abstract fun <UT, UB> parseExtension(
        reader: ProtoReader,
        message: Any,
        registry: ExtensionRegistry,
        extensions: ExtensionFieldSet,
        unknownFields: UB,
        unknownFieldHandler: UnknownFieldHandler<UT, UB>,
    ): UB

    abstract fun parseMessageSetItem(reader: ProtoReader, message: Any, registry: ExtensionRegistry, extensions: ExtensionFieldSet)

    abstract fun mergeMessageSetItem(data: ProtoBytes, message: Any, registry: ExtensionRegistry, extensions: ExtensionFieldSet)
}
