package unnamed;

/** kotlinx's SerialDescriptor, as the storage file's serializers name it. */
public interface SerialDescriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}
