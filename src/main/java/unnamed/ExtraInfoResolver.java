package unnamed;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;

public final class ExtraInfoResolver implements BridgeFunction {
    @Override
    public final Object resolve(ArrayList callArgs, ValueHolder context) {
        return ((LiteAbstractAD) callArgs.get(0)).getExtraInfo();
    }
}
