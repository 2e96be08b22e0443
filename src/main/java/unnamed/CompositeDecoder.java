package unnamed;

import kotlinx.serialization.DeserializationStrategy;

/** kotlinx's CompositeDecoder under the compiled app's member names. */
public final class CompositeDecoder {
    public final kotlinx.serialization.encoding.CompositeDecoder decoder;

    public CompositeDecoder(kotlinx.serialization.encoding.CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public boolean j() {
        return decoder.decodeSequentially();
    }

    public int k(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public String n(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public int x(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    @SuppressWarnings("unchecked")
    public Object t(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, (DeserializationStrategy<Object>) deserializer, previous);
    }

    public void a(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
