package unnamed;

/** The empty serializer array (kotlinx's EMPTY_SERIALIZER_ARRAY), typed for this package. */
public final class SerializerArrays {
    private SerializerArrays() {
    }

    public static final KSerializer[] EMPTY = new KSerializer[0];
}
