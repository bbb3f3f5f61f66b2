// Stand-in for the AppLovin SDK's AppLovinInterstitialAdDialog: just the members this project calls.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinInterstitialAdDialog {
    public AppLovinAdClickListener adClickListener;

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }
}
