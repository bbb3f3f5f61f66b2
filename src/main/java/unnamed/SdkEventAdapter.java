package unnamed;

import ads_mobile_sdk.SdkEventSource;

public final class SdkEventAdapter extends SdkEventSource.Adapter {

    public SdkEventAdapter(SdkEventSource delegate) {
        super(delegate);
    }
}
