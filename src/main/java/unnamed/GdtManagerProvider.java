/*
 * Bridge function that ignores its arguments and returns the global manager from GDTAdSdk.
 */
package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

public final class GdtManagerProvider implements BridgeFunction {
    @Override
    public final Object call(ArrayList callArgs, CallContext context) {
        return GDTAdSdk.getGDTAdManger();
    }
}
