/*
 * Protocol-buffer lite message holding an install-referrer byte string and an int field, with one
 * shared default instance registered with GeneratedMessageLite when the class loads. Parsing and
 * builders both start from that default instance, and dynamicMethod answers the runtime's requests
 * for schema info, new instances and builders.
 */
package unnamed;

public final class ReferrerDetailsMessage extends
        GeneratedMessageLite<ReferrerDetailsMessage,
                ReferrerDetailsMessageBuilder> implements MessageLiteOrBuilder {

    private static final ReferrerDetailsMessage DEFAULT_INSTANCE =
            new ReferrerDetailsMessage();
    private int zzb;
    private ByteString zze;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ReferrerDetailsMessage.class, DEFAULT_INSTANCE);
    }

    public ReferrerDetailsMessage() {
        // Starts as the empty byte string, so a freshly built message returns a non-null referrer.
        this.zze = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(
            final int method,
            final Object arg0,
            final Object arg1) {
        // The request code is shifted down by one: 0 reports initialized, 2 gives the schema info,
        // 3 a fresh instance, 4 a builder and 5 the default instance; 1 and every other code
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});

            case 3:
                return new ReferrerDetailsMessage();

            case 4:
                return new ReferrerDetailsMessageBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final int getFlags() {
        return this.zzb;
    }

    public final ByteString getInstallReferrer() {
        return this.zze;
    }

    public static void setInstallReferrer(
            final ReferrerDetailsMessage instance, final ByteString value) {
        instance.zze = value;
    }

    /**
     * Parses against the default instance as prototype, using the supplied extension registry.
     */
    public static ReferrerDetailsMessage parseFrom(
            final ByteString data, final ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReferrerDetailsMessageBuilder newBuilder() {
        return (ReferrerDetailsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ReferrerDetailsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resets the int field to zero directly on the given instance.
     */
    public static void clearFlags(final ReferrerDetailsMessage instance) {
        instance.zzb = 0;
    }
}
