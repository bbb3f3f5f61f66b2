/*
 * Checks that InAppMessageReceiver builds an InAppMessageResult for its listener from the bundle
 * it is sent. The response code and purchase token are read from their bundle keys, and a null
 * bundle still produces a result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.a;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InAppMessageReceiverTest {
    private final List<InAppMessageResult> results = new ArrayList<>();
    /**
     * results::add collects each delivered result, so the size checks prove the listener ran
     * exactly once.
     */
    private final InAppMessageReceiver receiver = new InAppMessageReceiver(new a(), null, results::add);

    @Test
    public void resultBundleReachesListener() {
        Bundle bundle = new Bundle();
        // Code 1 differs from the result code 0 given to send, so the test shows the response code
        // comes from the bundle.
        bundle.putInt("IN_APP_MESSAGE_RESPONSE_CODE", 1);
        bundle.putString("IN_APP_MESSAGE_PURCHASE_TOKEN", "token-1");
        receiver.send(0, bundle);

        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getResponseCode());
        assertEquals("token-1", results.get(0).getPurchaseToken());
    }

    @Test
    public void nullBundleReachesListenerAsCodeZeroWithoutToken() {
        // With no bundle the listener is still called, and the result defaults to code 0 and a
        // null token.
        receiver.send(0, null);

        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getResponseCode());
        assertNull(results.get(0).getPurchaseToken());
    }
}
