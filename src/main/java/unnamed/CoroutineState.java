/*
 * Marker values a suspending call returns in place of a result.
 */
package unnamed;

public enum CoroutineState {
    COROUTINE_SUSPENDED
}
