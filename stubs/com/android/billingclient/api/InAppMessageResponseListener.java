// Stand-in for the Play billing client's InAppMessageResponseListener: just the member this project calls.
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult result);
}
