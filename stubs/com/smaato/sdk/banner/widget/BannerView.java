// Stand-in for the Smaato SDK's BannerView: just the members this project calls.
package com.smaato.sdk.banner.widget;

public class BannerView {
    public String adSpaceId;

    public String getAdSpaceId() {
        return adSpaceId;
    }
}
