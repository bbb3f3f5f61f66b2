/*
 * VideoFormat is the capture format the native side passes to Manager.GetFormatAdjustmentForEncode.
 * The native code reads the fields and calls the setters by name, so those names must stay as they
 * are. The size, frame rate, bitrate and rotation setters raise _Changed when they change a value;
 * the buffer layout setters only record what the encoder probe measured.
 */
package com.zalsatec.AVPro.MovieCapture;

public class VideoFormat
{
    public int _Width;
    public int _Height;
    public int _Bitrate;
    public double _FrameRate;
    public double _IFrameInterval;
    public boolean _Rotate90;
    public int _SliceHeight;
    public int _Plane0RowStride;
    public int _Plane1RowStride;
    public int _UVInterleaved;
    public int _UVOrder;
    public boolean _Changed;

    public void setWidth(int width)
    {
        _Changed |= width != _Width;
        _Width = width;
    }

    public void setHeight(int height)
    {
        _Changed |= height != _Height;
        _Height = height;
    }

    public void setBitrate(int bitrate)
    {
        _Changed |= bitrate != _Bitrate;
        _Bitrate = bitrate;
    }

    public void setFrameRate(double frameRate)
    {
        _Changed |= frameRate != _FrameRate;
        _FrameRate = frameRate;
    }

    public void setRotate90(boolean rotate90)
    {
        _Changed |= rotate90 != _Rotate90;
        _Rotate90 = rotate90;
    }

    public void setSliceHeight(int sliceHeight)
    {
        _SliceHeight = sliceHeight;
    }

    public void setPlane0RowStride(int plane0RowStride)
    {
        _Plane0RowStride = plane0RowStride;
    }

    public void setPlane1RowStride(int plane1RowStride)
    {
        _Plane1RowStride = plane1RowStride;
    }

    public void setUVInterleaved(int uvInterleaved)
    {
        _UVInterleaved = uvInterleaved;
    }

    public void setUVOrder(int uvOrder)
    {
        _UVOrder = uvOrder;
    }
}
