// Stand-in for the next-gen ads SDK's SdkEventSource: just its Adapter, which holds the source it
// wraps.
package ads_mobile_sdk;

public interface SdkEventSource {
    class Adapter {
        public final SdkEventSource delegate;

        public Adapter(SdkEventSource delegate) {
            this.delegate = delegate;
        }
    }
}
