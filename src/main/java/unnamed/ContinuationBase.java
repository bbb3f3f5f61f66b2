/*
 * Base of the compiled continuations: keeps the completion it was created for and resumes through
 * invokeSuspend, which each continuation implements.
 */
package unnamed;

public abstract class ContinuationBase implements CoroutineContinuation {
    public final CoroutineContinuation completion;

    public ContinuationBase(CoroutineContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
