package unnamed;

import ads_mobile_sdk.z11;

public final class LongFieldSetter extends z11.a {

    // Marks the field as set (bit 0x80000) and stores the value.
    public final void setValue(long value) {
        d$4();
        ads_mobile_sdk.ci.o(((ads_mobile_sdk.ci) b), ads_mobile_sdk.ci.d((ads_mobile_sdk.ci) b) | 0x80000);
        ads_mobile_sdk.ci.P(((ads_mobile_sdk.ci) b), value);
    }

    public LongFieldSetter(z11 builder) {
        super(builder);
    }
}
