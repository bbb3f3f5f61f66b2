/*
 * A suspending load; load returns COROUTINE_SUSPENDED when it suspends.
 */
package unnamed;

public interface AsyncLoader {
    Object load(CoroutineContinuation continuation);
}
