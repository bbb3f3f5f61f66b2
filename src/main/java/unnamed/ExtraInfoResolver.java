/*
 * Bridge function that returns the extra info of the ad object passed as its first argument.
 */
package unnamed;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;

public final class ExtraInfoResolver implements BridgeFunction {
    @Override
    public final Object call(ArrayList callArgs, CallContext context) {
        return ((LiteAbstractAD) callArgs.get(0)).getExtraInfo();
    }
}
