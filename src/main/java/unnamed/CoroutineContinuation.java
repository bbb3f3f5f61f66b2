/*
 * The completion a suspended call resumes when it is done; every continuation is one, so it can be
 * handed on as the completion of the call it re-enters.
 */
package unnamed;

public interface CoroutineContinuation {
}
