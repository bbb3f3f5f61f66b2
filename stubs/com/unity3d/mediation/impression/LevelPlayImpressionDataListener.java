// Stand-in for LevelPlay's LevelPlayImpressionDataListener: just the member this project implements.
package com.unity3d.mediation.impression;

import unnamed.ImpressionPayload;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(ImpressionPayload impressionData);
}
