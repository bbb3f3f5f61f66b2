package unnamed;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class BannerAdSpaceIdProvider implements ArgumentExtractor {
    @Override
    public final Object extract(ArrayList arrayList, ExtractionContext context) {
        return ((BannerView) arrayList.get(0)).getAdSpaceId();
    }
}
