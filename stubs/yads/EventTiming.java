// Stand-in for the Yandex ads SDK's playback event time (yads): only its type is used.
package yads;

public class EventTiming {
}
