/*
 * Drives the capture Manager's static entry points under Robolectric on a fake device. The tests
 * cover permission and data-folder lookups, encoder discovery by MIME type, capability reporting,
 * fitting a VideoFormat to the encoder, AES decryption in pieces, key derivation, hashing and
 * media-gallery scans. Before each test, setUp registers two encoders with ShadowMediaCodecList,
 * gives the video encoder a ShadowMediaCodec buffer config and hands Manager the application. The
 * format tests reach the encoder through ShadowNv21MediaCodec, and Manager copies that shadow's
 * plane layout into the VideoFormat's stride and UV fields. Counters the tests read are static
 * fields of that shadow, so a test reads a baseline before it acts.
 */
package com.zalsatec.AVPro.MovieCapture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import unnamed.ScanCompletionListener;

/**
 * Plays the native capture library: setContext first, then the static entry points in the order a
 * capture uses them. The device has an H.264 encoder of at most 600x450 (High profile, level 3.1)
 * whose input images are NV21, and an AAC encoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zalsatec.AVPro.MovieCapture", shadows = ShadowNv21MediaCodec.class)
public class ManagerTest {
    /**
     * The MIME types under which the two encoders are registered and looked up.
     */
    private static final String AVC = "video/avc";
    private static final String AAC = "audio/mp4a-latm";

    /**
     * The Robolectric application that setUp hands to Manager; the tests check its permissions and
     * folders.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Profile and level the encoder advertises; the bitrate ceiling asserted later follows
        // from them.
        final CodecProfileLevel high31 = new CodecProfileLevel();
        high31.profile = CodecProfileLevel.AVCProfileHigh;
        high31.level = CodecProfileLevel.AVCLevel31;
        // This 600x450 format sets the encoder's upper width and height, which fitting clamps to.
        final MediaFormat video = MediaFormat.createVideoFormat(AVC, 600, 450);
        ShadowMediaCodecList.addCodec(encoder("c2.test.avc.encoder", CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(video).setProfileLevels(new CodecProfileLevel[]{high31})
                .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})));
        ShadowMediaCodecList.addCodec(encoder("c2.test.aac.encoder", CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat(AAC, 48000, 2))));
        // Room for one 640x450 NV21 frame; the probe never queues it, so the codec does nothing.
        ShadowMediaCodec.addEncoder("c2.test.avc.encoder", new ShadowMediaCodec.CodecConfig(640 * 450 * 3 / 2, 0, (in, out) -> { }));
        Manager.setContext(app);
    }

    /**
     * Marks both the capabilities and the info as an encoder, so the encoder lookups in Manager
     * find it.
     */
    private static MediaCodecInfo encoder(String name, CodecCapabilitiesBuilder caps) {
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true)
                .setCapabilities(caps.setIsEncoder(true).build()).build();
    }

    @Test
    public void checkPermissionFollowsTheGrant() {
        // A fresh Robolectric application has no RECORD_AUDIO grant, so the same call is false
        // before the grant and true after it.
        assertFalse(Manager.CheckPermission(Manifest.permission.RECORD_AUDIO));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(Manager.CheckPermission(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void applicationDataDirIsTheAppsDataFolder() {
        assertEquals(app.getDataDir().getPath(), Manager.GetApplicationDataDir());
    }

    @Test
    public void encoderNamesAreFoundByMimeType() {
        // Each registered type gives its encoder's name; a type with no registered encoder, video
        // or not, gives null.
        assertEquals("c2.test.avc.encoder", Manager.GetEncoderCodecNameFromType(AVC));
        assertEquals("c2.test.aac.encoder", Manager.GetEncoderCodecNameFromType(AAC));
        assertNull(Manager.GetEncoderCodecNameFromType("video/hevc"));
        assertNull(Manager.GetEncoderCodecNameFromType("text/plain"));
    }

    @Test
    public void videoCodecCapabilitiesFillEverySlot() {
        final int[] caps = Manager.GetVideoCodecCapabilities("c2.test.avc.encoder", AVC);
        // The array has one slot per VIDEOCODECCAP index, up to VIDEOCODECCAP_MAX.
        assertEquals(Manager.VIDEOCODECCAP_MAX, caps.length);
        assertEquals(600, caps[Manager.VIDEOCODECCAP_SUPPORTED_WIDTHS_UPPER]);
        assertEquals(450, caps[Manager.VIDEOCODECCAP_SUPPORTED_HEIGHTS_UPPER]);
        // 17,500,000 is the advertised level 3.1 limit of 14,000 kbit/s times 1.25 for High
        // profile.
        assertEquals(17500000, caps[Manager.VIDEOCODECCAP_BITRATE_UPPER]);
        assertEquals(CodecProfileLevel.AVCProfileHigh, caps[Manager.VIDEOCODECCAP_SUPPORTED_PROFILES]);
        assertEquals(CodecProfileLevel.AVCLevel31, caps[Manager.VIDEOCODECCAP_SUPPORTED_LEVELS]);
        // A name or a type the encoder does not have gives no capabilities.
        assertNull(Manager.GetVideoCodecCapabilities("c2.test.hevc.encoder", AVC));
        // The AAC encoder exists but has no AVC capabilities, so the name and the type must both
        // match.
        assertNull(Manager.GetVideoCodecCapabilities("c2.test.aac.encoder", AVC));
    }

    /**
     * Fields are set directly, not through the setters, so _Changed starts false and only the
     * adjustment can raise it.
     */
    private static VideoFormat format(int width, int height, double frameRate, int bitrate) {
        final VideoFormat format = new VideoFormat();
        format._Width = width;
        format._Height = height;
        format._FrameRate = frameRate;
        format._Bitrate = bitrate;
        format._IFrameInterval = 1;
        return format;
    }

    @Test
    public void formatAdjustmentClampsToTheEncoderAndReportsTheLayout() {
        final VideoFormat format = format(1280, 720, 240, 100000000);
        assertTrue(Manager.GetFormatAdjustmentForEncode("c2.test.avc.encoder", AVC, format, true));
        // 1280x720 scaled to the maximum width of 600 keeps 16:9: 337.5 rounds down, then up to even.
        assertEquals(600, format._Width);
        assertEquals(338, format._Height);
        // The requested 100,000,000 is cut to the encoder's bitrate ceiling.
        assertEquals(17500000, format._Bitrate);
        // The 240 fps request must come down; the test asks for no particular rate.
        assertTrue(format._FrameRate < 240);
        assertFalse(format._Rotate90);
        // The slice height equals the fitted height, as in the shadow, which starts chroma at
        // stride times height, 640 × 338 bytes in.
        assertEquals(338, format._SliceHeight);
        // The shadow pads rows to 64 bytes: (600 + 63) & ~63 = 640, so both strides are 640 for a
        // 600-wide picture.
        assertEquals(640, format._Plane0RowStride);
        assertEquals(640, format._Plane1RowStride);
        // Both chroma planes of the shadow have pixel stride 2, with V at the chroma offset and U
        // one byte later, which Manager reports as interleaved with V first.
        assertEquals(Manager.VIDEOCODECIMAGECAP_UV_INTERLEAVED_YES, format._UVInterleaved);
        assertEquals(Manager.VIDEOCODECIMAGECAP_UV_ORDER_V_FIRST, format._UVOrder);
    }

    @Test
    public void formatAdjustmentRotatesAPortraitThatFitsBetterLandscape() {
        // Upright, the height of 1280 must shrink to 450, leaving a width of about 253; turned
        // sideways, the picture fits at 600x338.
        final VideoFormat format = format(720, 1280, 30, 4000000);
        assertTrue(Manager.GetFormatAdjustmentForEncode("c2.test.avc.encoder", AVC, format, false));
        assertTrue(format._Rotate90);
        assertEquals(600, format._Width);
        assertEquals(338, format._Height);
    }

    @Test
    public void formatAdjustmentKeepsAnAcceptedFormatAndFailsForAnUnknownEncoder() {
        final VideoFormat format = format(320, 240, 30, 1000000);
        assertTrue(Manager.GetFormatAdjustmentForEncode("c2.test.avc.encoder", AVC, format, true));
        // 320x240 at 30 fps and 1,000,000 is within every limit, so no setter changes a value.
        assertFalse(format._Changed);
        // 320 is already a multiple of 64, so the padded stride equals the width.
        assertEquals(320, format._Plane0RowStride);
        assertFalse(Manager.GetFormatAdjustmentForEncode("c2.test.hevc.encoder", AVC, format(320, 240, 30, 1000000), true));
    }

    @Test
    public void anEncoderThatRefusesTheFormatIsReleased() {
        // Only the next configure throws; the counter is then back at zero for later calls.
        ShadowNv21MediaCodec.configureRefusals = 1;
        // released is static and counts across tests, so the check compares it with the count read
        // before the call.
        final int released = ShadowNv21MediaCodec.released;
        assertFalse(Manager.GetFormatAdjustmentForEncode("c2.test.avc.encoder", AVC, format(320, 240, 30, 1000000), true));
        // The codec that refused the format is released once, even though the adjustment returns
        // false.
        assertEquals(released + 1, ShadowNv21MediaCodec.released);
    }

    @Test
    public void cryptorDecryptsCbcInPiecesAndRefusesABadKey() throws Exception {
        final byte[] key = HexFormat.of().parseHex("000102030405060708090a0b0c0d0e0f");
        final byte[] iv = HexFormat.of().parseHex("f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff");
        final byte[] plain = "A movie capture key frame, forty-four bytes.".getBytes(StandardCharsets.US_ASCII);
        final Cipher encrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // The 44 plaintext bytes pad to 48 ciphertext bytes, three AES blocks.
        final byte[] sealed = encrypt.doFinal(plain);

        final Cipher cipher = Manager.CreateCryptor(Cipher.DECRYPT_MODE, key, iv);
        final ByteBuffer out = ByteBuffer.allocateDirect(64);
        // The split at byte 20 falls inside the second block, so the partial block must carry over
        // into the next call; each call returns how many bytes it wrote into out.
        int written = Manager.UpdateCryptor(cipher, ByteBuffer.wrap(sealed, 0, 20), out);
        written += Manager.UpdateCryptor(cipher, ByteBuffer.wrap(sealed, 20, sealed.length - 20), out);
        written += Manager.FinaliseCryptor(cipher, out);
        final byte[] result = new byte[written];
        // Flipping reads back exactly the written bytes, since the calls advance out's position by
        // the counts they return.
        out.flip().get(result);
        assertArrayEquals(plain, result);

        // 15 bytes is no AES key length, and CreateCryptor returns null instead of throwing; the
        // next line expects null for encrypt mode too.
        assertNull(Manager.CreateCryptor(Cipher.DECRYPT_MODE, new byte[15], iv));
        assertNull(Manager.CreateCryptor(Cipher.ENCRYPT_MODE, key, iv));
    }

    private static String pbkdf(String password) {
        final ByteBuffer keyBuf = ByteBuffer.allocate(32);
        // 32 is the count of key bytes written, the whole buffer; the salt is "salt" and there is
        // one iteration.
        assertEquals(32, Manager.KeyDerivationPBKDF(ByteBuffer.wrap(password.getBytes(StandardCharsets.UTF_8)),
                ByteBuffer.wrap("salt".getBytes(StandardCharsets.UTF_8)), 1, keyBuf));
        // The hex covers the whole backing array, all 32 bytes.
        return HexFormat.of().formatHex(keyBuf.array());
    }

    @Test
    public void keyDerivationIsPbkdf2HmacSha256() {
        assertEquals("1205e6fc161dddfb14f8287977a37bcd63783cab6d92f937beb974ae29ac28af", pbkdf("password"));
        // Nine UTF-8 bytes for eight characters: the key is derived from the UTF-8 text.
        assertEquals("f6305ae2b0e9cd43a1c04f7af100cbed79b8aae12e0907135d496177dc6dc579", pbkdf("p\u00e4ssword"));
    }

    @Test
    public void sha256OfAbc() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HexFormat.of().formatHex(Manager.SHA256("abc".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    public void mediaGalleryScanIsRequestedAndItsResultReachesOnMediaScanned() {
        final String path = app.getExternalFilesDir(null) + "/capture.mp4";
        // UpdateMediaGallery asks the scanner to index the path, and the shadow records that path.
        Manager.UpdateMediaGallery(path);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // The system calls the listener back once the file is indexed; Manager logs the result.
        final Uri uri = Uri.parse("content://media/external/video/media/7");
        new ScanCompletionListener().onScanCompleted(path, uri);
        // The log message is matched by its ending, so any prefix Manager adds does not matter.
        assertNotNull(ShadowLog.getLogsForTag(Manager.TAG).stream()
                .filter(item -> item.msg.endsWith("Scanned " + path + " -> " + uri))
                .findFirst().orElse(null));
    }
}
