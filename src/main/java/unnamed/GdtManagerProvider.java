package unnamed;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

public final class GdtManagerProvider implements BridgeFunction {
    @Override
    public final Object resolve(ArrayList callArgs, ValueHolder context) {
        return GDTAdSdk.getGDTAdManger();
    }
}
