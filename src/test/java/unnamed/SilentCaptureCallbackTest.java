/*
 * Checks that SilentCaptureCallback ignores a lost capture buffer: the owner's lostFrameNumber
 * stays 0 although frame 7 is reported, and null session, request and surface arguments cause no
 * exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SilentCaptureCallbackTest {
    @Test
    public void lostCaptureBufferIsIgnored() {
        p owner = new p();
        new SilentCaptureCallback(owner).onCaptureBufferLost(null, null, null, 7L);

        assertEquals(0L, owner.lostFrameNumber);
    }
}
