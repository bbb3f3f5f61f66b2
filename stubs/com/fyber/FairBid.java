// Stand-in for the FairBid SDK's FairBid and its AdsConfig: just the members this project calls.
package com.fyber;

public class FairBid {
    public static class AdsConfig {
        public String store;
    }
}
