// Stand-in for the Unity player's obfuscated capture callback com.unity3d.player.o: a lost buffer is passed on to its owner.
package com.unity3d.player;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public class o extends CameraCaptureSession.CaptureCallback {
    public final p a;

    public o(p owner) {
        this.a = owner;
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        this.a.lostFrameNumber = frameNumber;
    }
}
