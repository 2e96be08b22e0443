package unnamed;

import kotlinx.serialization.SerializationStrategy;

/** kotlinx's CompositeEncoder under the compiled app's member names. */
public final class CompositeEncoder {
    public final kotlinx.serialization.encoding.CompositeEncoder encoder;

    public CompositeEncoder(kotlinx.serialization.encoding.CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public boolean d(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public void m(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void i(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, int value) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    @SuppressWarnings("unchecked")
    public void t(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, (SerializationStrategy<Object>) serializer, value);
    }

    public void a(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}
