package unnamed;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class EndCardEnabledFunction implements BridgeFunction {

    @Override
    public final Object call(ArrayList parameters, CallContext context) {
        Ad ad = (Ad) parameters.get(0);
        return ad.isEndCardEnabled();
    }
}
