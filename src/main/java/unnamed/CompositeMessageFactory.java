/*
 * Delegates adapter lookup to a list of registries, using the first one in array order that
 * supports the type.
 */
package unnamed;

public final class CompositeMessageFactory implements ClassRegistry {

    public CompositeMessageFactory(final ClassRegistry... factories) {
        this.factories = factories;
    }

    public final ClassRegistry[] factories;

    @Override
    public ClassAdapter getAdapter(final Class<?> messageType) {
        for (ClassRegistry factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.getAdapter(messageType);
            }
        }
        final String name = messageType.getName();
        // Throws when no registry supports the type; an empty name leaves only the message prefix.
        throw new UnsupportedOperationException(((name.length() != 0) ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: ")));
    }

    @Override
    public boolean isSupported(final Class<?> messageType) {
        // True as soon as any registry supports the type; false for an empty array.
        for (ClassRegistry factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }
}
