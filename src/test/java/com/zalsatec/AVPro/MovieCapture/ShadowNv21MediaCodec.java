package com.zalsatec.AVPro.MovieCapture;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Stands for a device encoder whose input images are NV21: a luma plane with rows padded to 64
 * bytes, then one plane of interleaved chroma with V first. Robolectric's ShadowMediaCodec serves
 * the input buffers but not getInputImage; the planes here are views of that same input buffer.
 */
@Implements(MediaCodec.class)
public class ShadowNv21MediaCodec extends ShadowMediaCodec {
    /** How many of the next configure calls refuse the format, as an encoder does with a size it can't take. */
    static int configureRefusals;
    static int released;

    @Implementation(minSdk = 27)
    @Override
    protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto,
            @ClassName("android.os.IHwBinder") Object descramblerBinder, int flags) {
        if (configureRefusals > 0) {
            configureRefusals--;
            throw new IllegalArgumentException("format refused");
        }
        super.native_configure(keys, values, surface, crypto, descramblerBinder, flags);
    }

    @Implementation
    protected void native_release() {
        released++;
    }

    @Implementation
    protected Image getInputImage(int index) {
        final MediaFormat format = getInputFormat();
        final int stride = (format.getInteger(MediaFormat.KEY_WIDTH) + 63) & ~63;
        final int chroma = stride * format.getInteger(MediaFormat.KEY_HEIGHT);
        final ByteBuffer buffer = getBuffer(true, index);
        final Image.Plane[] planes = {plane(buffer, 0, stride, 1), plane(buffer, chroma + 1, stride, 2), plane(buffer, chroma, stride, 2)};
        return new Image() {
            @Override public int getFormat() { return 0; }
            @Override public int getWidth() { return 0; }
            @Override public int getHeight() { return 0; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
    }

    private static Image.Plane plane(ByteBuffer buffer, int offset, int rowStride, int pixelStride) {
        final ByteBuffer view = buffer.duplicate();
        view.position(offset);
        final ByteBuffer planeBuffer = view.slice();
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return planeBuffer; }
        };
    }
}
