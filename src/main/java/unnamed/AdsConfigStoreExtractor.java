/*
 * Bridge function that returns the store field of the first argument, cast to FairBid.AdsConfig;
 * the call context is ignored.
 */
package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AdsConfigStoreExtractor implements BridgeFunction {
    @Override
    public final Object call(ArrayList args, CallContext context) {
        return ((FairBid.AdsConfig) args.get(0)).store;
    }
}
