/*
 * Supplies message-info adapters for classes derived from MessageBase, through a single shared
 * instance.
 */
package unnamed;

public final class MessageInfoFactory implements ClassRegistry {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final MessageInfo getAdapter(Class<?> messageType) {
        // Rejects any class outside the MessageBase hierarchy with an IllegalArgumentException
        // that names the class.
        if (!MessageBase.class.isAssignableFrom(messageType)) {
            String name = messageType.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            // Asks the type's default instance for its info through newMessageInfo with the
            // constant 3 and null extras.
            return (MessageInfo) MessageBase.getDefaultInstance(messageType.asSubclass(MessageBase.class)).newMessageInfo(3, null, null);
        } catch (Exception cause) {
            String name = messageType.getName();
            throw new RuntimeException(name.length() != 0 ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), cause);
        }
    }

    @Override
    public final boolean isSupported(Class<?> messageType) {
        return MessageBase.class.isAssignableFrom(messageType);
    }
}
