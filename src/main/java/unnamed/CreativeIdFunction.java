/*
 * Bridge call that returns the creative id of the MaxAd given as its first argument.
 */
package unnamed;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;

public final class CreativeIdFunction implements BridgeFunction {
    @Override
    public final Object call(ArrayList args, CallContext context) {
        return ((MaxAd) args.get(0)).getCreativeId();
    }
}
