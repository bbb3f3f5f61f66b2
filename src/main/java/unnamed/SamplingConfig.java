package unnamed;

public final class SamplingConfig extends ProtoMessageBase implements ProtoMessageView {
    public static final int MAX_SAMPLES_FIELD_NUMBER = 2;
    public static final int SAMPLING_INTERVAL_MS_FIELD_NUMBER = 1;

    private static final SamplingConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int maxSamples_;
    private int samplingIntervalMs_;

    static {
        SamplingConfig samplingConfig = new SamplingConfig();
        DEFAULT_INSTANCE = samplingConfig;
        ProtoMessageBase.registerDefaultInstance(SamplingConfig.class, samplingConfig);
    }

    public static SamplingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"samplingIntervalMs_", "maxSamples_"});
            case 3:
                return new SamplingConfig();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (SamplingConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                ProtoErrors.unsupported();
                return null;
        }
    }

    public final int getMaxSamples() {
        return this.maxSamples_;
    }

    public final int getSamplingIntervalMs() {
        return this.samplingIntervalMs_;
    }
}
