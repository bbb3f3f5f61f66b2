// Stand-in for the Yandex ads SDK's listener-set event (yads): the call made on each listener.
package yads;

public interface ListenerInvocation {
    void invoke(Object listener);
}
