package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AdsConfigStoreExtractor implements ArgumentExtractor {
    @Override
    public final Object extract(ArrayList arrayList, ExtractionContext context) {
        return ((FairBid.AdsConfig) arrayList.get(0)).store;
    }
}
