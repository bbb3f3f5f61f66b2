/*
 * Extends com.unity3d.player.o, built with the given owner, and ignores lost capture buffers by
 * overriding onCaptureBufferLost with an empty body.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class SilentCaptureCallback extends com.unity3d.player.o {
    public SilentCaptureCallback(com.unity3d.player.p owner) {
        super(owner);
    }

    @Override
    public final void onCaptureBufferLost(final CameraCaptureSession cameraCaptureSession, final CaptureRequest captureRequest, final Surface surface, final long frameNumber) {
    }
}
