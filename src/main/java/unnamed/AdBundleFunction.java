/*
 * Bridge function that takes an ad and an integer index from its parameters and returns the ad's
 * bundle at that index.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdBundleFunction implements BridgeFunction {

    @Override
    public final Object call(ArrayList parameters, CallContext context) {
        Ad ad = (Ad) parameters.get(0);
        Integer index = (Integer) parameters.get(1);

        return ad.getBundle(index);
    }
}
