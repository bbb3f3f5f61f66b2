// Stand-in for the AppLovin SDK's MaxAd: just the members this project calls.
package com.applovin.mediation;

public class MaxAd {
    public String creativeId;

    public String getCreativeId() {
        return creativeId;
    }
}
