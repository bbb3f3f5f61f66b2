// Stand-in for the Yandex ads SDK's obfuscated lifecycle observer yads.wo4: it records the source and event it gets.
package yads;

import unnamed.LifecycleEvent;
import unnamed.LifecycleSource;

public class wo4 {
    public LifecycleSource source;
    public LifecycleEvent event;

    public static void a(wo4 observer, LifecycleSource source, LifecycleEvent event) {
        observer.source = source;
        observer.event = event;
    }
}
