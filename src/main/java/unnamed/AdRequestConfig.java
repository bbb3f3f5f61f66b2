/*
 * Bundles one ad load request with its format, timeout and two flags, and derives an ad category
 * from the format's ordinal at construction. Every instance shares the same default LoadOptions.
 */
package unnamed;

public final class AdRequestConfig {
    public final AdCategory adType;
    public final int timeout;
    public final boolean cacheEnabled;
    public final boolean lowLatency;
    public final AdLoadRequest request;
    public final AdUnitFormat adFormat;
    public final LoadOptions options;

    public AdRequestConfig(AdLoadRequest request, AdUnitFormat adFormat, int timeout, boolean cacheEnabled, boolean lowLatency) {
        this.request = request;
        this.adFormat = adFormat;
        this.options = defaultOptions;
        this.adType = convertAdFormat(adFormat);
        this.timeout = timeout;
        this.cacheEnabled = cacheEnabled;
        this.lowLatency = lowLatency;
    }

    public final AdLoadRequest getRequest() {
        // The getClass() call throws only if options is null; otherwise the request is returned
        // unchanged.
        this.options.getClass();
        return this.request;
    }

    /**
     * Ordinal 1 gives PRIMARY, 3 gives SECONDARY, and any other ordinal gives DEFAULT.
     */
    private static AdCategory convertAdFormat(AdUnitFormat adFormat) {
        switch (adFormat.ordinal()) {
            case 1:
                return AdCategory.PRIMARY;
            case 3:
                return AdCategory.SECONDARY;
            default:
                return AdCategory.DEFAULT;

        }
    }

    /**
     * As a static field, this is initialized when the class loads, before the constructor copies
     * it into options.
     */
    public static final LoadOptions defaultOptions = new LoadOptions(0);
}
