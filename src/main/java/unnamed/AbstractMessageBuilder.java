/*
 * Generic base for message builders, typed by the message it builds and by itself.
 */
package unnamed;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageLiteOrBuilder {
}
