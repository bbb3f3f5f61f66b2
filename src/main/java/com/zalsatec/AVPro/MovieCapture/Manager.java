/*
 * Manager gives native capture code a Java bridge to Android's codec, crypto, storage and
 * media-scanner services. The class is static: setContext must run first, because every
 * Context-dependent call reads the weakly held m_Context. To set up an encoder,
 * GetFormatAdjustmentForEncode looks up the named encoder, clamps the bitrate, size and frame rate
 * to its limits, and may swap to landscape with a 90-degree rotation flag. It then starts a
 * throwaway codec to measure the YUV buffer layout the native side must write. Decryption runs in
 * a fixed order: CreateCryptor, then UpdateCryptor any number of times, then FinaliseCryptor once.
 */
package com.zalsatec.AVPro.MovieCapture;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Range;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.spec.InvalidKeySpecException;
import java.text.MessageFormat;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ScanCompletionListener;

/**
 * All state is static: m_Context, set by setContext, and TAG, set when the class loads. Any
 * instance of Manager carries nothing of its own.
 */
public class Manager {
//--------------------------- Member Variables ---------------------------
    static private WeakReference<Context> m_Context;
    /**
     * Log tag used by the MC_LOG_ERROR, MC_LOG_INFO and MC_LOG_WARNING helpers; it is assigned in
     * the static initialiser after the native libraries are loaded.
     */
    static public String TAG;

//--------------------------- Constants ---------------------------
    static final int VIDEOCODECCAP_BITRATE_LOWER = 0;
    static final int VIDEOCODECCAP_BITRATE_UPPER = 1;
    static final int VIDEOCODECCAP_SUPPORTED_WIDTHS_LOWER = 2;
    static final int VIDEOCODECCAP_SUPPORTED_WIDTHS_UPPER = 3;
    static final int VIDEOCODECCAP_SUPPORTED_HEIGHTS_LOWER = 4;
    static final int VIDEOCODECCAP_SUPPORTED_HEIGHTS_UPPER = 5;
    static final int VIDEOCODECCAP_SUPPORTED_FRAMERATES_LOWER = 6;
    static final int VIDEOCODECCAP_SUPPORTED_FRAMERATES_UPPER = 7;
    static final int VIDEOCODECCAP_WIDTH_ALIGNMENT = 8;
    static final int VIDEOCODECCAP_HEIGHT_ALIGNMENT = 9;
    static final int VIDEOCODECCAP_COMPLEXITY_LOWER = 10;
    static final int VIDEOCODECCAP_COMPLEXITY_UPPER = 11;
    static final int VIDEOCODECCAP_QUALITY_LOWER = 12;
    static final int VIDEOCODECCAP_QUALITY_UPPER = 13;
    static final int VIDEOCODECCAP_SUPPORTED_PROFILES = 14;
    static final int VIDEOCODECCAP_SUPPORTED_LEVELS = 15;
    /**
     * Length of the int array returned by GetVideoCodecCapabilities; every VIDEOCODECCAP_ constant
     * above is a slot index into that array, so index and count must stay in step with whatever
     * reads it.
     */
    static final int VIDEOCODECCAP_MAX = 16;

    /**
     * Slot indices into the array returned by GetVideoCodecImageCapabilities, which
     * GetFormatAdjustmentForEncode copies into the VideoFormat setters.
     */
    static final int VIDEOCODECIMAGECAP_SLICEHEIGHT = 0;
    static final int VIDEOCODECIMAGECAP_PLANE_0_ROWSTRIDE = 1;
    static final int VIDEOCODECIMAGECAP_PLANE_1_ROWSTRIDE = 2;
    static final int VIDEOCODECIMAGECAP_UV_INTERLEAVED = 3;
    static final int VIDEOCODECIMAGECAP_UV_ORDER = 4;
    /**
     * Length of the image-capability array; must stay one past the highest VIDEOCODECIMAGECAP_
     * slot index.
     */
    static final int VIDEOCODECIMAGECAP_MAX = 5;

    /**
     * Values stored in the UV_INTERLEAVED slot: YES when the second plane's pixel stride is 2,
     * meaning U and V share one interleaved plane.
     */
    static final int VIDEOCODECIMAGECAP_UV_INTERLEAVED_NO = 0;
    static final int VIDEOCODECIMAGECAP_UV_INTERLEAVED_YES = 1;

    /**
     * Values stored in the UV_ORDER slot, found by writing marker bytes into the planes and
     * reading back which one comes first in the raw buffer.
     */
    static final int VIDEOCODECIMAGECAP_UV_ORDER_U_FIRST = 0;
    static final int VIDEOCODECIMAGECAP_UV_ORDER_V_FIRST = 1;

//--------------------------- Static Initialiser ---------------------------
    static
    {
        // The loads run in this order so that mediandk is loaded before the capture library is
        // loaded, and nativeInit is called only once its native library is loaded. A native method
        // called before its library is loaded fails with UnsatisfiedLinkError.
        MC_LOG_DEBUG("Loading library \"mediandk\"");
        System.loadLibrary("mediandk");
        MC_LOG_DEBUG("Loading library \"AVProMovieCaptureNative\"");
        System.loadLibrary("AVProMovieCaptureNative");
        nativeInit();
        // Assigned last, so TAG is still null while the libraries load and nativeInit runs.
        TAG = "AVProMovieCapture";
    }

//--------------------------- Public Functions ---------------------------
    private static int AlignValue(int value, int alignment)
    {
        // Rounds the value up to a multiple of the specified alignment; values smaller than the alignment are returned unchanged.
        // The parameter 'alignment' must be a power of 2
        //
        final int mask = alignment - 1;
        final int maskInverted = ~mask;
        // Worked values with alignment 2 (mask 1): 3 gives (3+1)&~1 = 4, 4 stays 4, and 1 has no
        // bits above the mask, so it comes back as 1. With alignment 16, 1080 becomes
        // (1080+15)&~15 = 1088.
        return (value & maskInverted) == 0 ? value : (value + mask) & maskInverted;
    }

    /**
     * Reports whether the app currently holds the given runtime permission; false also when the
     * Context has been collected.
     */
    public static boolean CheckPermission(final String permission)
    {
        // setContext must have been called first; until then m_Context itself is null and this
        // dereference throws.
        final Context context = m_Context.get();
        if (context == null)
        {
            return false;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds an AES-CBC decryptor with PKCS5 padding from a raw key and IV. Any mode other than
     * DECRYPT_MODE, and any failure to create or initialise the cipher, yields null, so callers
     * must null-check before UpdateCryptor.
     */
    public static Cipher CreateCryptor(int mode, byte[] key, byte[] iv)
    {
        if (mode != Cipher.DECRYPT_MODE)
        {
            MC_LOG_DEBUG("Only decrypt mode is supported currently");
            return null;
        }

        Cipher cipher = null;
        try
        {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        }
        catch (Exception e)
        {
            MC_LOG_DEBUG("Failed to create cipher, exception: " + e.getLocalizedMessage());
            return null;
        }

        // Key and IV lengths are checked only by cipher.init. An AES key must be 16, 24 or 32
        // bytes and a CBC IV must be 16 bytes, otherwise init throws and this method returns null.
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

        try
        {
            cipher.init(mode, secretKeySpec, new IvParameterSpec(iv));
        }
        catch (Exception e)
        {
            MC_LOG_DEBUG("Failed to initialise cipher, exception: " + e.getLocalizedMessage());
            return null;
        }

        return cipher;
    }

    /**
     * Ends a decryption started by CreateCryptor and fed by UpdateCryptor. It writes the last
     * plaintext bytes into outBuf and returns their count, or -1 on failure.
     */
    public static int FinaliseCryptor(final Cipher cipher, ByteBuffer outBuf)
    {
        // Finalise the decryption
        //
        int result = -1;
        try
        {
            // With padding on decrypt, the cipher keeps back its last block until doFinal, where
            // the padding is checked and stripped. Bad padding or a truncated input lands in the
            // catch and gives -1.
            final byte[] outBytes = cipher.doFinal();
            // outBuf must have room for the final bytes from its current position. If it has too
            // little room, put throws, which is caught like any other failure and gives -1 with
            // nothing reported written.
            outBuf.put(outBytes);
            result = outBytes.length;
        }
        catch (Exception e)
        {
            MC_LOG_DEBUG("Failed to finalise, error: " + e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Returns the app's private data directory path taken from ApplicationInfo, or null when no
     * Context is available.
     */
    public static String GetApplicationDataDir()
    {
        MC_LOG_DEBUG("GetApplicationDataDir");

        final Context context = m_Context.get();
        MC_LOG_DEBUG("GetApplicationDataDir - context: {0}", context);
        if (context == null)
        {
            return null;
        }
        final String dataDir = context.getApplicationInfo().dataDir;
        MC_LOG_DEBUG("GetApplicationDataDir - dataDir: {0}", dataDir);
        return dataDir;
    }

    /**
     * Looks up the named audio encoder and logs its bitrate range, maximum channel count, sample
     * rates and profile/level pairs through MC_LOG_DEBUG. Each missing lookup step makes it stop
     * early with null.
     */
    private static int[] GetAudioCodecCapabilities(final String codecName, final String mimeType)
    {
        MC_LOG_DEBUG("codecName: {0}, mimeType: {1}", codecName, mimeType);

        MediaCodecInfo mediaCodecInfo = GetMediaCodecInfo(codecName, mimeType);
        if (mediaCodecInfo == null)
        {
            return null;
        }

        MediaCodecInfo.CodecCapabilities codecCaps = mediaCodecInfo.getCapabilitiesForType(mimeType);
        if (codecCaps == null)
        {
            return null;
        }

        final MediaCodecInfo.AudioCapabilities audioCaps = codecCaps.getAudioCapabilities();
        if (audioCaps == null)
        {
            return null;
        }

        final Range<Integer> bitrateRange = audioCaps.getBitrateRange();
        MC_LOG_DEBUG("  bitrateRange: {0}-{1}", bitrateRange.getLower(), bitrateRange.getUpper());
        MC_LOG_DEBUG("  maxInputChannelCount: {0}", audioCaps.getMaxInputChannelCount());

        // The int sample rates are turned into strings first because String.join only accepts
        // CharSequence elements.
        final int[] supportedSampleRates = audioCaps.getSupportedSampleRates();
        String[] supportedSampleRatesStrings = new String[supportedSampleRates.length];
        for (int i = 0; i<supportedSampleRates.length; i++)
        {
            supportedSampleRatesStrings[i] = Integer.toString(supportedSampleRates[i]);
        }
        MC_LOG_DEBUG("  supportedSampleRates: {0}", String.join(", ", supportedSampleRatesStrings));

        MediaCodecInfo.CodecProfileLevel[] profileLevels = codecCaps.profileLevels;
        if (profileLevels.length > 0)
        {
            String[] profileLevelStrings = new String[profileLevels.length];
            for (int i = 0; i<profileLevels.length; i++)
            {
                // The quoted braces in the pattern are MessageFormat literals, so profile 2 with
                // level 8 prints as "{ 2, 8 }" rather than being read as placeholders.
                profileLevelStrings[i] = MessageFormat.format("'{' {0}, {1} '}'", profileLevels[i].profile, profileLevels[i].level);
            }
            MC_LOG_DEBUG("  supportedProfileLevels: {0}", String.join(", ", profileLevelStrings));
        }

        return null;
    }

    /**
     * Finds an encoder for the audio MIME type using a format that carries only KEY_MIME. It logs
     * that codec's capabilities as a side step and returns the codec name, or null if none
     * matches.
     */
    private static String GetAudioEncoderCodecFromType(final String mimeType)
    {
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, mimeType);
        // ALL_CODECS lists every codec the device has, not only those most devices support.
        // findEncoderForFormat gives null when none can encode the format.
        final String codecName = new MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(mediaFormat);
        MC_LOG_DEBUG("GetAudioEncoderCodecFromType - codecName: {0}", codecName);
        GetAudioCodecCapabilities(codecName, mimeType);
        return codecName;
    }

    public static int GetAudioInputDeviceCount()
    {
        return 1;
    }

    /**
     * Routes on the MIME type prefix, so "video/avc" goes to the video lookup and
     * "audio/mp4a-latm" to the audio one. Any other prefix is logged as a warning and gives null.
     */
    public static String GetEncoderCodecNameFromType(final String mimeType)
    {
        MC_LOG_DEBUG("GetEncoderCodecNameFromType - mimeType: {0}", mimeType);

        if (mimeType.startsWith("video"))
        {
            return GetVideoEncoderCodecFromType(mimeType);
        }
        if (mimeType.startsWith("audio"))
        {
            return GetAudioEncoderCodecFromType(mimeType);
        }

        MC_LOG_WARNING("Unrecognised mime type: {0}", mimeType);
        return null;
    }

    /**
     * Linear scan of all codecs for an encoder with exactly this name that also lists the MIME
     * type. It returns the first match, or null when the name or type has no match.
     */
    public static MediaCodecInfo GetMediaCodecInfo(final String codecName, final String mimeType)
    {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfo = codecList.getCodecInfos();
        for (MediaCodecInfo info : codecInfo)
        {
            if (info.isEncoder())
            {
                // Name matching is case-sensitive, unlike the MIME type check that follows;
                // decoders are skipped before the name is even compared.
                if (info.getName().equals(codecName))
                {
                    if (isMimeTypeSupportedByMediaCodec(info, mimeType))
                    {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects the named encoder's limits for the MIME type into an int array of VIDEOCODECCAP_MAX
     * slots for the native side. It returns null if the codec, its capabilities, or its encoder or
     * video capabilities cannot be obtained.
     */
    public static int[] GetVideoCodecCapabilities(final String codecName, final String mimeType)
    {
        MC_LOG_DEBUG("codecName: {0}, mimeType: {1}", codecName, mimeType);

        // Get the MediaCodecInfo
        //
        MediaCodecInfo mediaCodecInfo = GetMediaCodecInfo(codecName, mimeType);
        if (mediaCodecInfo == null)
        {
            return null;
        }

        // Get the codec caps
        //
        MediaCodecInfo.CodecCapabilities codecCaps = mediaCodecInfo.getCapabilitiesForType(mimeType);
        if (codecCaps == null)
        {
            return null;
        }

        // Get the encoder caps
        //
        MediaCodecInfo.EncoderCapabilities encoderCaps = codecCaps.getEncoderCapabilities();
        if (encoderCaps == null)
        {
            return null;
        }

        // Get the video caps
        //
        MediaCodecInfo.VideoCapabilities videoCaps = codecCaps.getVideoCapabilities();
        if (videoCaps == null)
        {
            return null;
        }

        int[] codecCapsInt = new int[VIDEOCODECCAP_MAX];
        codecCapsInt[VIDEOCODECCAP_BITRATE_LOWER] = videoCaps.getBitrateRange().getLower();
        codecCapsInt[VIDEOCODECCAP_BITRATE_UPPER] = videoCaps.getBitrateRange().getUpper();
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_WIDTHS_LOWER] = videoCaps.getSupportedWidths().getLower();
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_WIDTHS_UPPER] = videoCaps.getSupportedWidths().getUpper();
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_HEIGHTS_LOWER] = videoCaps.getSupportedHeights().getLower();
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_HEIGHTS_UPPER] = videoCaps.getSupportedHeights().getUpper();
        // Frame rate limits are doubles and the cast truncates toward zero, so an upper limit of
        // 29.97 is stored as 29.
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_FRAMERATES_LOWER] = (int)videoCaps.getSupportedFrameRates().getLower().doubleValue();
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_FRAMERATES_UPPER] = (int)videoCaps.getSupportedFrameRates().getUpper().doubleValue();
        codecCapsInt[VIDEOCODECCAP_WIDTH_ALIGNMENT] = videoCaps.getWidthAlignment();
        codecCapsInt[VIDEOCODECCAP_HEIGHT_ALIGNMENT] = videoCaps.getHeightAlignment();
        codecCapsInt[VIDEOCODECCAP_COMPLEXITY_LOWER] = encoderCaps.getComplexityRange().getLower();
        codecCapsInt[VIDEOCODECCAP_COMPLEXITY_UPPER] = encoderCaps.getComplexityRange().getUpper();

        // getQualityRange needs API level 28, so on older devices both quality slots hold 0, which
        // callers must treat as no quality range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            codecCapsInt[VIDEOCODECCAP_QUALITY_LOWER] = encoderCaps.getQualityRange().getLower();
            codecCapsInt[VIDEOCODECCAP_QUALITY_UPPER] = encoderCaps.getQualityRange().getUpper();
        }
        else
        {
            codecCapsInt[VIDEOCODECCAP_QUALITY_LOWER] = 0;
            codecCapsInt[VIDEOCODECCAP_QUALITY_UPPER] = 0;
        }

        int supportedProfiles = 0;
        int supportedLevels = 0;
        for (int i = 0; i< codecCaps.profileLevels.length; i++)
        {
            MC_LOG_DEBUG("codecCaps.profileLevels[{0}].level: {1}, .profile: {2}", i, codecCaps.profileLevels[i].level, codecCaps.profileLevels[i].profile);
            // Profiles and levels are ORed across all supported pairs into two bitmasks. For
            // example, profiles 1 and 2 give 3, and which level went with which profile is lost.
            supportedProfiles |= codecCaps.profileLevels[i].profile;
            supportedLevels |= codecCaps.profileLevels[i].level;
        }
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_PROFILES] = supportedProfiles;
        codecCapsInt[VIDEOCODECCAP_SUPPORTED_LEVELS] = supportedLevels;

        // Spew out the capabilities
        //
        MC_LOG_INFO("  supported bitrates: {0}-{1}", codecCapsInt[VIDEOCODECCAP_BITRATE_LOWER], codecCapsInt[VIDEOCODECCAP_BITRATE_UPPER]);
        MC_LOG_INFO("  supported widths: {0}-{1}", codecCapsInt[VIDEOCODECCAP_SUPPORTED_WIDTHS_LOWER], codecCapsInt[VIDEOCODECCAP_SUPPORTED_WIDTHS_UPPER]);
        MC_LOG_INFO("  supported heights: {0}-{1}", codecCapsInt[VIDEOCODECCAP_SUPPORTED_HEIGHTS_LOWER], codecCapsInt[VIDEOCODECCAP_SUPPORTED_HEIGHTS_UPPER]);
        MC_LOG_INFO("  supported framerates: {0}-{1}", codecCapsInt[VIDEOCODECCAP_SUPPORTED_FRAMERATES_LOWER], codecCapsInt[VIDEOCODECCAP_SUPPORTED_FRAMERATES_UPPER]);
        MC_LOG_INFO("  width alignment: {0}", codecCapsInt[VIDEOCODECCAP_WIDTH_ALIGNMENT]);
        MC_LOG_INFO("  height alignment: {0}", codecCapsInt[VIDEOCODECCAP_HEIGHT_ALIGNMENT]);
        MC_LOG_INFO("  complexity range: {0}-{1}", codecCapsInt[VIDEOCODECCAP_COMPLEXITY_LOWER], codecCapsInt[VIDEOCODECCAP_COMPLEXITY_UPPER]);
        MC_LOG_INFO("  quality range: {0}-{1}", codecCapsInt[VIDEOCODECCAP_QUALITY_LOWER], codecCapsInt[VIDEOCODECCAP_QUALITY_UPPER]);
        MC_LOG_INFO("  supported profiles: {0}", codecCapsInt[VIDEOCODECCAP_SUPPORTED_PROFILES]);
        MC_LOG_INFO("  supported levels: {0}", codecCapsInt[VIDEOCODECCAP_SUPPORTED_LEVELS]);

        return codecCapsInt;
    }

    /**
     * Starts a real encoder with the requested settings just long enough to measure its YUV input
     * layout: slice height, both row strides, whether U and V are interleaved, and which comes
     * first. It returns null if the codec cannot be created, configured, or give an input image or
     * buffer.
     */
    private static int[] GetVideoCodecImageCapabilities(final String codecName, final String mimeType, int width, int height, int bitrate, float frameRate, float iFrameInterval)
    {
        boolean mediatekCodec = false;
        int planeRowStrideAlignment = 2;
        // Codec names beginning "OMX.MTK" get a 16-byte row-stride alignment and a derived chroma
        // stride further down instead of the strides the image reports.
        if (codecName.startsWith("OMX.MTK"))
        {
            mediatekCodec = true;
            planeRowStrideAlignment = 16;
        }

        // We need to configure the codec to be able to get the capabilities, so configure a MediaFormat using the supplied parameters
        //
        MediaFormat configFormat = new MediaFormat();
        configFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        configFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
        // Use the flexible YUV 4:2:0 colour format
        configFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        configFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        configFormat.setFloat(MediaFormat.KEY_FRAME_RATE, frameRate);
        configFormat.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        configFormat.setString(MediaFormat.KEY_MIME, mimeType);
        MC_LOG_DEBUG("configFormat: {0}", configFormat);

        // Create and configure a media codec using this format
        //
        MediaCodec mediaCodec = null;
        try
        {
            mediaCodec = MediaCodec.createByCodecName(codecName);
        }
        catch (Exception e)
        {
            MC_LOG_ERROR("Failed to create media codec, error: {0}", e.toString());
            return null;
        }

        try
        {
             // Configured as an encoder with no surface and no crypto; an exception here covers
             // sizes, rates or colour formats the codec refuses.
             mediaCodec.configure(configFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }
        catch (Exception e)
        {
            MC_LOG_ERROR("Failed to configure media codec, error: {0}", e.getMessage());
            mediaCodec.release();
            return null;
        }

        // Start the codec
        //
        int[] imageCaps = new int[VIDEOCODECIMAGECAP_MAX];
        mediaCodec.start();

        // Get the input MediaFormat and obtain the slice height from this
        //
        final MediaFormat inputFormat = mediaCodec.getInputFormat();
        MC_LOG_DEBUG("inputFormat: {0}", inputFormat);

        // Fall back to the frame height if the format does not report a slice height
        int sliceHeight = height;
        try
        {
            // getInteger throws when the key is absent, and the catch then leaves the frame height
            // as the slice height.
            sliceHeight = inputFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
        }
        catch (Exception e)
        {
            MC_LOG_DEBUG("Failed to get slice height from format, error: {0}", e.getMessage());
        }
        imageCaps[VIDEOCODECIMAGECAP_SLICEHEIGHT] = sliceHeight;

        // Set the input plane values
        //
        int bufferIndex;
        do
        {
            // The timeout is in microseconds, so each wait lasts 10 ms. A negative index means no
            // input buffer was free yet, and the loop keeps asking until one is.
            bufferIndex = mediaCodec.dequeueInputBuffer(10 * 1000L);
        }
        while (bufferIndex < 0);

        final Image image = mediaCodec.getInputImage(bufferIndex);
        if (image == null)
        {
            MC_LOG_ERROR("Failed to get input image from the media codec");
            mediaCodec.stop();
            mediaCodec.release();
            return null;
        }
        final Image.Plane[] planes = image.getPlanes();

        // Set and read back specific byte values to every plane in the buffer. Do this to work out which plane has a pixel stride of 2, i.e. hence it's an interleaved frame format
        //
        int plane0RowStride = planes[0].getRowStride();
        // A pixel stride of 2 on the second plane means chroma samples alternate in one shared
        // plane, and this decides both the interleave flag and how the V offset is found below.
        final int plane1PixelStride = planes[1].getPixelStride();
        int plane1RowStride = planes[1].getRowStride();
        if (mediatekCodec)
        {
            plane0RowStride = AlignValue(plane0RowStride, planeRowStrideAlignment);
            // For these codecs the luma stride is rounded up and the chroma stride is taken as
            // half of it. A reported stride of 1080 becomes 1088 for luma and 544 for chroma.
            plane1RowStride = plane0RowStride >> 1;
        }
        MC_LOG_DEBUG("plane0RowStride: {0}", plane0RowStride);
        imageCaps[VIDEOCODECIMAGECAP_PLANE_0_ROWSTRIDE] = plane0RowStride;
        MC_LOG_DEBUG("plane1RowStride: {0}", plane1RowStride);
        imageCaps[VIDEOCODECIMAGECAP_PLANE_1_ROWSTRIDE] = plane1RowStride;
        MC_LOG_DEBUG("plane1PixelStride: {0}", plane1PixelStride);
        imageCaps[VIDEOCODECIMAGECAP_UV_INTERLEAVED] = ((plane1PixelStride == 2) ?  VIDEOCODECIMAGECAP_UV_INTERLEAVED_YES : VIDEOCODECIMAGECAP_UV_INTERLEAVED_NO);

        // Each plane's first byte gets a marker ('Y', 'U', 'V'). In an interleaved layout planes 1
        // and 2 overlap one byte apart, so the byte order read back from the flat buffer shows
        // which chroma component leads.
        for (int planeIndex = 0; planeIndex < 3; ++planeIndex)
        {
            final ByteBuffer buffer = planes[planeIndex].getBuffer();

            byte byteValue = 0;
            switch (planeIndex)
            {
                case 0:
                    byteValue = 'Y';
                    break;
                case 1:
                    byteValue = 'U';
                    break;
                case 2:
                    byteValue = 'V';
                    break;
            }

            // Just put a single dummy value in the byte buffer, we only are checking 2 bytes
            buffer.put(byteValue);
        }

        // The Image view is closed before the same input slot is fetched as a flat ByteBuffer, in
        // which the markers are found by absolute offset.
        image.close();

        final ByteBuffer inputImageBuffer = mediaCodec.getInputBuffer(bufferIndex);
        if (inputImageBuffer == null)
        {
            MC_LOG_ERROR("Failed to get input buffer from the media codec");
            mediaCodec.stop();
            mediaCodec.release();
            return null;
        }

        MC_LOG_DEBUG("sliceHeight: {0}", sliceHeight);
        // Chroma begins after sliceHeight rows of luma. For example, a stride of 1920 with a slice
        // height of 1088 puts it at offset 2088960.
        final int plane1Pos = plane0RowStride * sliceHeight;
        MC_LOG_DEBUG("plane1Pos: {0}", plane1Pos);
        byte plane1ByteValue = inputImageBuffer.get(plane1Pos);
        byte plane2ByteValue = 0;

        // When interleaved, the second chroma component sits in the very next byte. Otherwise it
        // starts after a chroma plane of half the slice height.
        if (plane1PixelStride == 2)
        {
            plane2ByteValue = inputImageBuffer.get(plane1Pos + 1);
        }
        else
        {
            // Planar example: a chroma stride of 960 and slice height 1088 add 960*1088/2 =
            // 522240, so the second plane is read at 2611200. The marker pair then picks U-first
            // for ('U','V'), V-first for ('V','U'), and U-first for anything else.
            final int plane2Pos = plane1Pos + ((plane1RowStride * sliceHeight) / 2);
            MC_LOG_DEBUG("plane2Pos: {0}", plane2Pos);
            plane2ByteValue = inputImageBuffer.get(plane2Pos);
        }

        // Discount the possibility that the buffer may be ARGB or RGB
        if (plane1ByteValue == 'U' && plane2ByteValue == 'V')
        {
            // YUV byte ordering
            imageCaps[VIDEOCODECIMAGECAP_UV_ORDER] = VIDEOCODECIMAGECAP_UV_ORDER_U_FIRST;
        }
        else if (plane1ByteValue == 'V' && plane2ByteValue == 'U')
        {
            // YVU byte ordering
            imageCaps[VIDEOCODECIMAGECAP_UV_ORDER] = VIDEOCODECIMAGECAP_UV_ORDER_V_FIRST;
        }
        else
        {
            // Who knows? Can't tell, default to YUV
            imageCaps[VIDEOCODECIMAGECAP_UV_ORDER] = VIDEOCODECIMAGECAP_UV_ORDER_U_FIRST;
        }

        // Stop the media codec
        //
        mediaCodec.stop();
        // The probe input buffer is never queued; stopping and releasing the codec drops it and
        // frees the hardware encoder before the real capture codec is created.
        mediaCodec.release();

        // Only logging: names the detected layout from the interleave flag and UV order; the
        // returned array already holds the result.
        if (plane1PixelStride == 2)
        {
            if (imageCaps[VIDEOCODECIMAGECAP_UV_ORDER] == VIDEOCODECIMAGECAP_UV_ORDER_U_FIRST)
            {
                MC_LOG_INFO("Colour format is YUV8_420_Biplanar");
            }
            else
            {
                MC_LOG_INFO("Colour format is YVU8_420_Biplanar");
            }
        }
        else
        {
            if (imageCaps[VIDEOCODECIMAGECAP_UV_ORDER] == VIDEOCODECIMAGECAP_UV_ORDER_U_FIRST)
            {
                MC_LOG_INFO("Colour format is YUV8_420");
            }
            else
            {
                MC_LOG_INFO("Colour format is YVU8_420");
            }
        }

        return imageCaps;
    }

    /**
     * Same lookup as the audio variant, using a format that holds only the MIME type. It returns
     * the first suitable encoder name, or null, without probing capabilities.
     */
    private static String GetVideoEncoderCodecFromType(String mimeType)
    {
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, mimeType);
        final String codecName = new MediaCodecList(MediaCodecList.ALL_CODECS).findEncoderForFormat(mediaFormat);
        MC_LOG_DEBUG("GetVideoEncoderCodecFromType - codecName: {0}", codecName);
        return codecName;
    }

    /**
     * Derives a key with PBKDF2-HMAC-SHA256 and writes it into keyBuf. It returns the key length
     * in bytes, or -1 if the algorithm is missing or the key spec is refused.
     */
    public static int KeyDerivationPBKDF(ByteBuffer pwdBuf, ByteBuffer saltBuf, int iterCount, ByteBuffer keyBuf)
    {
        SecretKeyFactory keyFactory = null;
        try
        {
            keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        }
        catch (NoSuchAlgorithmException e)
        {
            MC_LOG_DEBUG("No such algorithm {0}, error: {1}", "PBKDF2WithHmacSHA256", e.getLocalizedMessage());
            return -1;
        }

        // Decoding consumes pwdBuf from its position to its limit as UTF-8. The char array is then
        // sized from the decoded length, which is shorter than the byte count for non-ASCII text.
        final CharBuffer charBuffer = StandardCharsets.UTF_8.decode(pwdBuf);
        char[] pwdChars = new char[charBuffer.remaining()];
        charBuffer.get(pwdChars);

        // Salt bytes are read from saltBuf's current position, one per unit of capacity, so the
        // buffer must be at position 0 and full for the whole salt to be used.
        byte[] saltBytes = new byte[saltBuf.capacity()];
        saltBuf.get(saltBytes);

        // The requested key length follows keyBuf's size. A 32-byte buffer asks for 256 bits and
        // receives 32 bytes of derived key.
        final int keySizeBits = keyBuf.capacity() * 8;
        final PBEKeySpec keySpec = new PBEKeySpec(pwdChars, saltBytes, iterCount, keySizeBits);
        Key key = null;
        try
        {
            key = keyFactory.generateSecret(keySpec);
        }
        catch (InvalidKeySpecException e)
        {
            MC_LOG_DEBUG("KeyDerivationPBKDF: invalid key spec, error: " + e.getLocalizedMessage());
            return -1;
        }

        final byte[] keyBytes = key.getEncoded();
        // Written at keyBuf's current position, which advances by the key length.
        keyBuf.put(keyBytes);
        return keyBytes.length;
    }

    /**
     * Its body is empty, so debug calls produce no output. Arguments at call sites, including
     * string concatenations, are still evaluated.
     */
    public static void MC_LOG_DEBUG(final String message, Object... parameters)
    {
        // Debug logging is disabled
    }

    /**
     * Formats the message with MessageFormat and prefixes the simple class and method name of the
     * caller, then logs at error level. Because of MessageFormat, numeric arguments are shown with
     * locale grouping, such as 1,000,000.
     */
    public static void MC_LOG_ERROR(final String message, Object... parameters)
    {
        final String logString = MessageFormat.format(message, parameters);
        final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Frame 3 is taken as the method that called this helper, so the helpers must be called
        // directly from the method to be named. Any wrapper in between would shift the frame.
        // "com.zalsatec.AVPro.MovieCapture.Manager" splits down to "Manager".
        final String[] className = stack[3].getClassName().split("\\.");
        // The escaped characters at the front are a fixed marker that sets this severity apart in
        // the log; the MC_LOG_INFO and MC_LOG_WARNING helpers differ only in this marker and the
        // Log level.
        final String logLine = MessageFormat.format("\u274C\uFE0F {0}.{1} - {2}", className[className.length - 1], stack[3].getMethodName(), logString);
        Log.e(TAG, logLine);
    }

    public static void MC_LOG_INFO(final String message, Object... parameters)
    {
        final String logString = MessageFormat.format(message, parameters);
        final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        final String[] className = stack[3].getClassName().split("\\.");
        final String logLine = MessageFormat.format("\uD83D\uDCAC\uFE0F {0}.{1} - {2}", className[className.length - 1], stack[3].getMethodName(), logString);
        Log.i(TAG, logLine);
    }

    public static void MC_LOG_WARNING(final String message, Object... parameters)
    {
        final String logString = MessageFormat.format(message, parameters);
        final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        final String[] className = stack[3].getClassName().split("\\.");
        final String logLine = MessageFormat.format("\u26A0\uFE0F {0}.{1} - {2}", className[className.length - 1], stack[3].getMethodName(), logString);
        Log.w(TAG, logLine);
    }

    /**
     * One-shot SHA-256 of the whole input array, giving a 32-byte digest, or null if the provider
     * lacks the algorithm.
     */
    public static byte[] SHA256(byte[] input)
    {
        MessageDigest md;
        try
        {
            md = MessageDigest.getInstance("SHA-256");
        }
        catch (NoSuchAlgorithmException e)
        {
            MC_LOG_ERROR("SHA256: no such algorithm, exception: {0}", e.getLocalizedMessage());
            return null;
        }

        md.update(input);

        return md.digest();
    }

    /**
     * Decrypts as much of inBuf as the cipher can handle now, writing plaintext at outBuf's
     * position. It returns the number of bytes written, or -1 on any failure, including an outBuf
     * too small for the output.
     */
    public static int UpdateCryptor(final Cipher cipher, ByteBuffer inBuf, ByteBuffer outBuf)
    {
        int result = 0;
        try
        {
            // Both buffers advance. Output can be shorter than input, because partial blocks and,
            // with padding, the last full block are held until FinaliseCryptor.
            result = cipher.update(inBuf, outBuf);
        }
        catch (ProviderException e)
        {
            MC_LOG_DEBUG("error: " + e.getLocalizedMessage());
            MC_LOG_DEBUG("cause: " + e.getCause());
            result = -1;
        }
        catch (ShortBufferException e)
        {
            MC_LOG_DEBUG("outBuf is not large enough, error: " + e);
            result = -1;
        }
        catch (Exception e)
        {
            MC_LOG_DEBUG("An unknown exception occurred, error: " + e);
            result = -1;
        }
        return result;
    }

    /**
     * Asks the system media scanner to index one file so it shows up in gallery apps. It does
     * nothing when no Context is available.
     */
    public static void UpdateMediaGallery(final String path)
    {
        final Context context = m_Context.get();
        if (context != null)
        {
            // The scan runs asynchronously. A null MIME type array lets the scanner infer the type
            // from the file, and completion is reported to the ScanCompletionListener.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanCompletionListener());
        }
    }

//--------------------------- Class Functions ---------------------------
    static public void onMediaScanned(Uri uri, String path)
    {
        // Only forwards to logScannedMedia, which logs the path and the URI the scanner produced
        // at info level.
        logScannedMedia(path, uri);
    }

//--------------------------- Private Functions ---------------------------
    private static boolean isMimeTypeSupportedByMediaCodec(final MediaCodecInfo info, final String mimeType)
    {
        final String[] types = info.getSupportedTypes();
        for (String type : types)
        {
            // Types are compared case-insensitively, so "VIDEO/AVC" matches a codec listing
            // "video/avc".
            if (type.equalsIgnoreCase(mimeType))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Native hook run once from the static initialiser after both libraries are loaded.
     */
    private static native void nativeInit();

    private static void logScannedMedia(String path, Uri uri)
    {
        MC_LOG_INFO("Scanned {0} -> {1}", path, uri);
    }

    /**
     * Stored behind a WeakReference so this static class does not keep the Context alive. Every
     * reader must therefore handle get() returning null once it has been collected.
     */
    static public void setContext(Context context)
    {
        m_Context = new WeakReference<Context>(context);
    }

    private static void validateLandscape(MediaCodecInfo.VideoCapabilities videoCaps, Size videoSize)
    {
        // Landscape here includes square sizes (width >= height). Taller sizes are left untouched
        // for validatePortrait.
        if (videoSize == null || videoSize.height > videoSize.width)
        {
            MC_LOG_DEBUG("size is not valid");
            return;
        }

        // Firstly validate the size against the supported widths
        //
        final Range<Integer> supportedWidths = videoCaps.getSupportedWidths();
        final int widthAlignment = videoCaps.getWidthAlignment();
        final int heightAlignment = videoCaps.getHeightAlignment();

        // Assuming a landscape orientation here.
        // Make sure the width and height of the supplied size are within the supported range (limit the width to the supported range and then adjust the height accordingly)
        //
        int width = videoSize.width;
        int height = videoSize.height;

        // Width is clamped to the codec's overall range first. Height is then scaled by the same
        // factor and rounded up to even. For example, 3840x2160 with a maximum width of 1920
        // becomes 1920x1080.
        if (width > supportedWidths.getUpper())
        {
            // Width exceeds the maximum, so reduce this and adjust the height to maintain the aspect ratio
            //
            MC_LOG_INFO("src width of {0} is greater than the maximum supported width of {1}", width, supportedWidths.getUpper());
            width = supportedWidths.getUpper();
            height = AlignValue((width * height) / videoSize.width, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }
        else if (width < supportedWidths.getLower())
        {
            // Width is less than the minimum, so increase this and adjust the height to maintain the aspect ratio
            //
            MC_LOG_INFO("src width of {0} is less than the minimum supported width of {1}", width, supportedWidths.getLower());
            width = supportedWidths.getLower();
            height = AlignValue((width * height) / videoSize.width, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }

        // So we now have a valid width for the aspect ratio of the supplied size. Now ensure that the height is within the supported range for this width
        //
        final Range<Integer> supportedHeights = videoCaps.getSupportedHeightsFor(AlignValue(width, widthAlignment));
        // The per-width height range is queried with the width rounded up to the codec's width
        // alignment, because the per-width query expects a width the codec accepts.
        MC_LOG_INFO("supported heights for width of {0} are [{1}-{2}]", width, supportedHeights.getLower(), supportedHeights.getUpper());

        if (height > supportedHeights.getUpper())
        {
            // Height exceeds the maximum, so reduce this and adjust the width to maintain the aspect ratio
            //
            MC_LOG_INFO("height of {0} is greater than the maximum supported height of {1}", height, supportedHeights.getUpper());
            height = supportedHeights.getUpper();
            // Width is recomputed from the original aspect ratio in videoSize, not from the width
            // chosen above, so both clamps preserve the source shape. A computed 1081 is rounded
            // up to 1082.
            width = AlignValue((height * videoSize.width) / videoSize.height, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }
        else if (height < supportedHeights.getLower())
        {
            // Height is less than the minimum, so increase this and adjust the width to maintain the aspect ratio
            //
            MC_LOG_INFO("height of {0} is less than the minimum supported height of {1}", height, supportedHeights.getLower());
            height = supportedHeights.getLower();
            width = AlignValue((height * videoSize.width) / videoSize.height, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }

        // Update the size contents with the calculated width and height
        //
        videoSize.width = width;
        // Results are written back into the caller's Size object, which is how this method reports
        // its result.
        videoSize.height = height;
    }

    private static void validatePortrait(MediaCodecInfo.VideoCapabilities videoCaps, Size videoSize)
    {
        // Only strictly taller-than-wide sizes are handled here; a square size is left to
        // validateLandscape.
        if (videoSize == null || videoSize.width >= videoSize.height)
        {
            MC_LOG_DEBUG("size is not valid for a portrait layout");
            return;
        }

        // Validate the size against the supported heights
        //
        final Range<Integer> supportedHeights = videoCaps.getSupportedHeights();
        final int widthAlignment = videoCaps.getWidthAlignment();
        final int heightAlignment = videoCaps.getHeightAlignment();

        // Assuming a portrait orientation here.
        // Make sure the width and height of the supplied size are within the supported range (limit the height to the supported range and then adjust the width accordingly)
        //
        int width = videoSize.width;
        int height = videoSize.height;

        // Mirror of the landscape case, with height clamped first. For example, 1080x2400 with a
        // maximum height of 1920 becomes 864x1920, since 1920*1080/2400 = 864.
        if (height > supportedHeights.getUpper())
        {
            // Height exceeds the maximum, so reduce this and adjust the width to maintain the aspect ratio
            //
            MC_LOG_INFO("src height of {0} is greater than the maximum supported height of {1}", height, supportedHeights.getUpper());
            height = supportedHeights.getUpper();
            width = AlignValue((height * videoSize.width) / videoSize.height, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }
        else if (height < supportedHeights.getLower())
        {
            // Height is less than the minimum, so increase this and adjust the width to maintain the aspect ratio
            //
            MC_LOG_INFO("src height of {0} is less than the minimum supported height of {1}", height, supportedHeights.getLower());
            height = supportedHeights.getLower();
            width = AlignValue((height * videoSize.width) / videoSize.height, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }

        // So we now have a valid height for the aspect ratio of the supplied size. Now ensure that the width is within the supported range for this height
        //
        final Range<Integer> supportedWidths = videoCaps.getSupportedWidthsFor(AlignValue(height, heightAlignment));
        // Width limits for the chosen height come from a query using the height rounded up to the
        // codec's height alignment.
        MC_LOG_INFO("supported widths for height of {0} are [{1}-{2}]", height, supportedWidths.getLower(), supportedWidths.getUpper());

        if (width > supportedWidths.getUpper())
        {
            // Width exceeds the maximum, so reduce this and adjust the height to maintain the aspect ratio
            //
            MC_LOG_INFO("width of {0} is greater than the maximum supported width of {1}", width, supportedWidths.getUpper());
            width = supportedWidths.getUpper();
            // Height is rescaled from the original dimensions in videoSize and rounded up to even,
            // so the aspect ratio follows the source rather than any earlier clamp.
            height = AlignValue((width * videoSize.height) / videoSize.width, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }
        else if (width < supportedWidths.getLower())
        {
            // Width is less than the minimum, so increase this and adjust the height to maintain the aspect ratio
            //
            MC_LOG_INFO("width of {0} is less than the minimum supported width of {1}", width, supportedWidths.getLower());
            width = supportedWidths.getLower();
            height = AlignValue((width * videoSize.height) / videoSize.width, 2);
            MC_LOG_INFO("new width: {0}, height: {1}", width, height);
        }

        // Update the size contents with the calculated width and height
        //
        videoSize.width = width;
        videoSize.height = height;
    }

    /**
     * Fits a requested VideoFormat to the named encoder and fills in the buffer layout the native
     * writer needs. It returns false if the codec or its capabilities cannot be obtained or if
     * probing the layout fails. When the original size and rate are accepted it returns true
     * whenever the probe succeeds; otherwise it returns the format's _Changed flag.
     */
    public static boolean GetFormatAdjustmentForEncode(final String codecName, final String mimeType, VideoFormat format, boolean keepOrientation)
    {
        MC_LOG_DEBUG("GetFormatAdjustmentForEncode");

        // Get the capabilities of the chosen media codec
        //
        MediaCodecInfo mediaCodecInfo = GetMediaCodecInfo(codecName, mimeType);
        // A failed lookup leaves the format untouched.
        if (mediaCodecInfo == null)
        {
            MC_LOG_DEBUG("failed to get media codec info");
            return false;
        }
        MC_LOG_INFO("media codec name: {0}", mediaCodecInfo.getName());

        final MediaCodecInfo.CodecCapabilities codecCaps = mediaCodecInfo.getCapabilitiesForType(mimeType);
        if (codecCaps == null)
        {
            MC_LOG_DEBUG("failed to get codec caps");
            return false;
        }

        final MediaCodecInfo.VideoCapabilities videoCaps = codecCaps.getVideoCapabilities();
        if (videoCaps == null)
        {
            MC_LOG_DEBUG("failed to get video caps");
            return false;
        }

        final Range<Integer> bitrateRange = videoCaps.getBitrateRange();
        MC_LOG_INFO("supported bitrates: [{0}-{1}]", bitrateRange.getLower(), bitrateRange.getUpper());
        final Range<Integer> supportedWidths = videoCaps.getSupportedWidths();
        MC_LOG_INFO("supported widths: [{0}-{1}]", supportedWidths.getLower(), supportedWidths.getUpper());
        final Range<Integer> supportedHeights = videoCaps.getSupportedHeights();
        MC_LOG_INFO("supported heights: [{0}-{1}]", supportedHeights.getLower(), supportedHeights.getUpper());
        final int widthAlignment = videoCaps.getWidthAlignment();
        MC_LOG_INFO("width alignment: {0}", widthAlignment);
        final int heightAlignment = videoCaps.getHeightAlignment();
        MC_LOG_INFO("height alignment: {0}", heightAlignment);

        // First test if the suggested frame size and framerate are ok. If they are then return immediately as the size and framerate have not changed
        //
        int width = format._Width;
        int height = format._Height;
        int bitrate = format._Bitrate;
        double frameRate = format._FrameRate;

        // The bitrate is clamped before the size check and kept for the probe. For example,
        // 100000000 against a range of 64000 to 40000000 becomes 40000000.
        if (!bitrateRange.contains(bitrate))
        {
            final int newBitrate = bitrateRange.clamp(bitrate);
            MC_LOG_INFO("bitrate adjusted from: {0}, to: {1}", bitrate, newBitrate);
            format.setBitrate(newBitrate);
            bitrate = newBitrate;
        }

        // Fast path: if the codec accepts the original size and frame rate together, only the
        // layout is probed. The result is true on a successful probe even if the bitrate was
        // changed.
        if (videoCaps.areSizeAndRateSupported(width, height, frameRate))
        {
            MC_LOG_DEBUG("width: {0}, height: {1}, framerate: {2} are ok", width, height, frameRate);

            int[] imageCaps = GetVideoCodecImageCapabilities(codecName, mimeType, width, height, bitrate, (float)frameRate, (float)format._IFrameInterval);
            if (imageCaps != null)
            {
                format.setSliceHeight(imageCaps[VIDEOCODECIMAGECAP_SLICEHEIGHT]);
                format.setPlane0RowStride(imageCaps[VIDEOCODECIMAGECAP_PLANE_0_ROWSTRIDE]);
                format.setPlane1RowStride(imageCaps[VIDEOCODECIMAGECAP_PLANE_1_ROWSTRIDE]);
                format.setUVInterleaved(imageCaps[VIDEOCODECIMAGECAP_UV_INTERLEAVED]);
                format.setUVOrder(imageCaps[VIDEOCODECIMAGECAP_UV_ORDER]);
                return true;
            }
            return false;
        }
        MC_LOG_DEBUG("width: {0}, height: {1}, framerate: {2} are NOT supported", width, height, frameRate);

        // Validate the size and choose the correct layout (either portrait or landscape)
        //
        Size videoSize = new Size(width, height);

        // Only a size taller than wide is checked as portrait first, and may then be tried
        // rotated. Square and wide sizes go straight to landscape validation.
        if (height > width)
        {
            // Currently portrait orientation
            //
            validatePortrait(videoCaps, videoSize);
            // The rotated trial happens only when the caller allows it and the portrait fit had to
            // shrink a dimension; growing to meet a minimum does not trigger it.
            if (!keepOrientation && (videoSize.width < width || videoSize.height < height))
            {
                // The portrait size was invalid and had to be adjusted. Try a landscape orientation
                //
                Size landscapeSize = new Size(height, width);
                validateLandscape(videoCaps, landscapeSize);

                // Has the landscape size had to be adjusted by less (i.e. has a better fit) than the portrait size?
                //
                final int portraitArea = videoSize.width * videoSize.height;
                final int landscapeArea = landscapeSize.width * landscapeSize.height;
                MC_LOG_DEBUG("portraitArea: {0}, landscapeArea: {1}", portraitArea, landscapeArea);
                if (landscapeArea > portraitArea)
                {
                    MC_LOG_INFO("Capturing in landscape as the encoder has better support for this resolution.");

                    // The landscape size results in a better fit, so use it and rotate the video by 90 degrees
                    //
                    format.setRotate90(true);
                    // Choosing landscape swaps the frame dimensions, and setRotate90 passes the
                    // 90-degree rotation on with the format.
                    videoSize = landscapeSize;
                }
            }
        }
        else
        {
            validateLandscape(videoCaps, videoSize);
        }

        // Correct the frame rate if this is outside the supported range
        //
        width = videoSize.width;
        height = videoSize.height;
        // Frame rate limits depend on the final size, so they are looked up only after orientation
        // is settled, using aligned dimensions. For example, 120 fps against [1-60] is clamped to
        // 60.
        final Range<Double> supportedFrameRates = videoCaps.getSupportedFrameRatesFor(AlignValue(width, widthAlignment), AlignValue(height, heightAlignment));
        if (!supportedFrameRates.contains(frameRate))
        {
            MC_LOG_INFO("src frame rate of {0} is outside the supported range of [{1}-{2}]", frameRate, supportedFrameRates.getLower(), supportedFrameRates.getUpper());
            frameRate = supportedFrameRates.clamp(frameRate);
            MC_LOG_INFO("new frame rate: {0}", frameRate);
        }

        // Update the format with the corrected parameters
        //
        format.setWidth(width);
        format.setHeight(height);
        format.setFrameRate(frameRate);

        // Get the slice height and plane row strides
        int[] imageCaps = GetVideoCodecImageCapabilities(codecName, mimeType, width, height, bitrate, (float)frameRate, (float)format._IFrameInterval);
        // The layout is probed again with the adjusted size and rate, because strides and slice
        // height depend on the size that is actually configured.
        if (imageCaps != null)
        {
            format.setSliceHeight(imageCaps[VIDEOCODECIMAGECAP_SLICEHEIGHT]);
            format.setPlane0RowStride(imageCaps[VIDEOCODECIMAGECAP_PLANE_0_ROWSTRIDE]);
            format.setPlane1RowStride(imageCaps[VIDEOCODECIMAGECAP_PLANE_1_ROWSTRIDE]);
            format.setUVInterleaved(imageCaps[VIDEOCODECIMAGECAP_UV_INTERLEAVED]);
            format.setUVOrder(imageCaps[VIDEOCODECIMAGECAP_UV_ORDER]);

            MC_LOG_INFO("video format has{0}changed", format._Changed ? " " : " NOT ");

            // The result is whatever format._Changed holds after the setters above, not a
            // comparison made here.
            return format._Changed;
        }

        // A failed probe returns false even though the format's size, rate and bitrate may already
        // have been updated above.
        return false;
    }
}
