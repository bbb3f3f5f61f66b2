/*
 * Receives an in-app message result bundle on the given handler and turns it into an
 * InAppMessageResult for the listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;

public final class InAppMessageReceiver extends ResultReceiver {
    public final InAppMessageResponseListener listener;

    public InAppMessageReceiver(com.android.billingclient.api.a client, Handler handler, InAppMessageResponseListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onReceiveResult(int code, Bundle bundle) {
        InAppMessageResult inAppMessageResult;
        // A null bundle becomes a result with code 0 and no purchase token, and a missing response
        // code key also defaults to 0. The listener is therefore always called with a non-null
        // result.
        if (bundle == null) {
            inAppMessageResult = null;
        } else {
            inAppMessageResult = new InAppMessageResult(bundle.getInt("IN_APP_MESSAGE_RESPONSE_CODE", 0), bundle.getString("IN_APP_MESSAGE_PURCHASE_TOKEN"));
        }
        if (inAppMessageResult == null) {
            inAppMessageResult = new InAppMessageResult(0, null);
        }
        this.listener.onInAppMessageResponse(inAppMessageResult);
    }
}
