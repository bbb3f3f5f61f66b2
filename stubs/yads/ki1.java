// Stand-in for the Yandex ads SDK's obfuscated class yads.ki1: its three static accessors read
// the values held here.
package yads;

public class ki1 {
    public boolean first;
    public boolean second;
    public Object third;

    public static boolean a(ki1 target) {
        return target.first;
    }

    public static boolean b(ki1 target) {
        return target.second;
    }

    public static Object c(ki1 target) {
        return target.third;
    }
}
