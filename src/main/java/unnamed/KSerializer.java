package unnamed;

/** kotlinx's KSerializer, as the storage file's serializers name it. */
public interface KSerializer extends kotlinx.serialization.KSerializer<Object> {
}
