// Stand-in for the Yandex ads SDK's analytics callbacks (yads): each passes the event on to the listener.
package yads;

public final class AnalyticsCallbacks {
    public static void notifyEvent(EventTiming timing, int index, long startTime, long endTime, PlaybackListener listener) {
        listener.onEvent(timing, index, startTime, endTime);
    }

    public static void notifyAlternateEvent(EventTiming timing, int index, long startTime, long endTime, PlaybackListener listener) {
        listener.onAlternateEvent(timing, index, startTime, endTime);
    }
}
