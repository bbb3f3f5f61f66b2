package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AdsConfigStoreExtractor implements BridgeFunction {
    @Override
    public final Object call(ArrayList arrayList, CallContext context) {
        return ((FairBid.AdsConfig) arrayList.get(0)).store;
    }
}
