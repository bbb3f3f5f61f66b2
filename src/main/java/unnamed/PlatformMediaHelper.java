/*
 * Static wrappers around newer Android platform calls. They cover media metrics builders and
 * setters, package checksum requests, rounded-corner insets and display-bound window contexts.
 * Each method makes a single platform call, except requestChecksums, which passes any throwable on
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;

public abstract class PlatformMediaHelper {
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

    /**
     * Requests whole-file SHA-256 checksums for the named package. The false argument is
     * includeSplits, so split APKs are left out. Results arrive later through the listener, not as
     * a return value.
     */
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, ChecksumListener listener) {
        try {
            packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
        } catch (Throwable thrown) {
            // requestChecksums declares checked exceptions. sneakyThrow rethrows them with their
            // original type, even though this method declares none, so callers must catch
            // Throwable types they cannot see in the signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks only for the bottom-right corner. The platform returns null when no rounded corner is
     * reported at that position.
     */
    public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    public static void createNoneLogSession() {
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * Creates a context bound to the given display, using the ordinary application window type and
     * no options bundle.
     */
    public static Context createDisplayContext(Context context, Display display) {
        return context.createWindowContext(display, WindowManager.LayoutParams.TYPE_APPLICATION, null);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    /**
     * trackType must be one of TrackChangeEvent's track type constants, such as audio, video or
     * text.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check runs at runtime and the original
        // throwable propagates as-is. The RuntimeException return type is never produced; it only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
