// Stand-in for the LevelPlay Unity bridge's InterstitialAd: its impression handler records the listener and impression it gets.
package com.ironsource.unity.androidbridge;

import unnamed.ImpressionPayload;

public class InterstitialAd {
    public static UnityImpressionDataListener listener;
    public static ImpressionPayload impressionData;

    public static void b(UnityImpressionDataListener impressionDataListener, ImpressionPayload impression) {
        listener = impressionDataListener;
        impressionData = impression;
    }
}
