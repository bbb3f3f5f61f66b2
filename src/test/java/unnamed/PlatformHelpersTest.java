/*
 * Checks thin wrappers over Android platform APIs: PlatformMediaHelper's builder factories and
 * setters for android.media.metrics events, and its checksum request. It also checks
 * PccSandboxHelper's private-compute test and the flag handling of FlaggedIntentFactory. Each test
 * drives a wrapper and reads the value back from the platform object it built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    @Test
    public void metricsBuildersCarryTheirValues() {
        // The setters are static helpers that take the builder, so each one is checked by building
        // the metrics and reading the field back.
        PlaybackMetrics.Builder builder = PlatformMediaHelper.newPlaybackMetricsBuilder();
        PlatformMediaHelper.setMediaDurationMillis(builder, 1234L);
        PlatformMediaHelper.setPlaybackType(builder, PlaybackMetrics.PLAYBACK_TYPE_VOD);
        PlatformMediaHelper.setStreamType(builder, PlaybackMetrics.STREAM_TYPE_HLS);
        PlaybackMetrics metrics = builder.build();
        assertEquals(1234L, metrics.getMediaDurationMillis());
        assertEquals(PlaybackMetrics.PLAYBACK_TYPE_VOD, metrics.getPlaybackType());
        assertEquals(PlaybackMetrics.STREAM_TYPE_HLS, metrics.getStreamType());
        // The track type is passed to the factory itself, not to a setter.
        assertEquals(TrackChangeEvent.TRACK_TYPE_VIDEO,
                PlatformMediaHelper.newTrackChangeEventBuilder(TrackChangeEvent.TRACK_TYPE_VIDEO).build().getTrackType());
        assertEquals(PlaybackStateEvent.STATE_PLAYING,
                PlatformMediaHelper.newPlaybackStateEventBuilder().setState(PlaybackStateEvent.STATE_PLAYING).build().getState());
        assertEquals(NetworkEvent.NETWORK_TYPE_WIFI,
                PlatformMediaHelper.newNetworkEventBuilder().setNetworkType(NetworkEvent.NETWORK_TYPE_WIFI).build().getNetworkType());
        // The builder is given both an exception and an error code, and only the code is read
        // back.
        assertEquals(PlaybackErrorEvent.ERROR_IO_FILE_NOT_FOUND, PlatformMediaHelper.newPlaybackErrorEventBuilder()
                .setException(new Exception()).setErrorCode(PlaybackErrorEvent.ERROR_IO_FILE_NOT_FOUND).build().getErrorCode());
    }

    @Test
    public void checksumRequestRefusesAnEmptyTrustList() {
        // An empty raw ArrayList as the trust list must make the request throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PlatformMediaHelper.requestChecksums(
                RuntimeEnvironment.getApplication().getPackageManager(),
                RuntimeEnvironment.getApplication().getPackageName(), new ArrayList(), checksums -> { }));
    }

    @Test
    public void noPccSandboxManagerMeansNotPrivateCompute() {
        // AppContextHolder.context is static; the test sets it to the Robolectric application
        // before the check runs.
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        // Under Robolectric there is no PCC sandbox manager, so the app's own uid must be reported
        // as not private compute.
        assertFalse(PccSandboxHelper.isPrivateComputeUid(android.os.Process.myUid()));
    }

    @Test
    public void flaggedIntentFactoryAddsItsFlagsOnly() {
        // A base factory that only sets the action and leaves the flags at 0, so any flag seen
        // afterwards came from the wrapper.
        IntentFactory plain = (destination, source, label, map) -> new Intent(destination);
        Intent flagged = new FlaggedIntentFactory(plain, Intent.FLAG_ACTIVITY_NEW_TASK).create("open", "src", "label", null);
        assertEquals("open", flagged.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, flagged.getFlags());
        // With flags 0 the wrapper adds nothing, so getFlags stays 0.
        assertEquals(0, new FlaggedIntentFactory(plain, 0).create("open", "src", "label", null).getFlags());
    }
}
