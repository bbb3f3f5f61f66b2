/*
 * Receives the values of a flow; emit returns COROUTINE_SUSPENDED when it suspends.
 */
package unnamed;

public interface ValueCollector {
    Object emit(Object value, CoroutineContinuation continuation);
}
