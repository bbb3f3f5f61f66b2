// Stand-in for the LevelPlay Unity bridge's RewardedAd: its impression handler records the listener and impression it gets.
package com.ironsource.unity.androidbridge;

import unnamed.ImpressionPayload;

public class RewardedAd {
    public static UnityImpressionDataListener listener;
    public static ImpressionPayload impressionData;

    public static void b(UnityImpressionDataListener impressionDataListener, ImpressionPayload impression) {
        listener = impressionDataListener;
        impressionData = impression;
    }
}
