// Stand-in for the Yandex ads SDK's playback analytics listener (yads): the two events AnalyticsCallbacks reports.
package yads;

public interface PlaybackListener {
    void onEvent(EventTiming timing, int index, long startTime, long endTime);

    void onAlternateEvent(EventTiming timing, int index, long startTime, long endTime);
}
