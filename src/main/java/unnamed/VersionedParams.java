package unnamed;

public final class VersionedParams extends LiteProtoMessage {
    private int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private Params params_;
    private static final VersionedParams DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static VersionedParams parseFrom(
            ByteData data,
            ExtensionLookup extensionRegistry)
            throws InvalidMessageException {
        return (VersionedParams)
                LiteProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Falls back to the shared default Params when the field is unset, so this getter never
     * returns null.
     */
    public final Params getParams() {
        Params params = this.params_;
        return params == null ? Params.getDefaultInstance() : params;
    }

    /**
     * Marks bit 0 so params counts as present. A null versionedParams throws NullPointerException,
     * while a null value is stored as given, and getParams then returns the default.
     */
    public static void setParams(VersionedParams versionedParams, Params value) {
        versionedParams.getClass();
        versionedParams.params_ = value;
        versionedParams.bitField0_ |= 1;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Kind 0 answers 1, kind 2 the schema with its field names, 3 a new empty message, 4 a
        // builder, 5 the default instance and 6 the parser; any other kind throws
        // NullPointerException through throw null.
        switch (MethodKinds.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
            case 3:
                return new VersionedParams();
            case 4:
                return new VersionedParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and checked again under the class lock, so at most one parser
                // is ever created and published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // parseFrom, newBuilder and parser all go through DEFAULT_INSTANCE, so it is created and
        // registered here before any of them can run.
        VersionedParams defaultInstance = new VersionedParams();
        DEFAULT_INSTANCE = defaultInstance;
        LiteProtoMessage.registerDefaultInstance(VersionedParams.class, defaultInstance);
    }
}
