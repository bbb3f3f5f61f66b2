package unnamed;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class BannerAdSpaceIdProvider implements BridgeFunction {
    @Override
    public final Object call(ArrayList arrayList, CallContext context) {
        return ((BannerView) arrayList.get(0)).getAdSpaceId();
    }
}
