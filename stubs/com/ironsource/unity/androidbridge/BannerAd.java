// Stand-in for the LevelPlay Unity bridge's BannerAd: its impression handler records the listener and impression it gets.
package com.ironsource.unity.androidbridge;

import unnamed.ImpressionPayload;

public class BannerAd {
    public static UnityImpressionDataListener listener;
    public static ImpressionPayload impressionData;

    public static void a(UnityImpressionDataListener impressionDataListener, ImpressionPayload impression) {
        listener = impressionDataListener;
        impressionData = impression;
    }
}
