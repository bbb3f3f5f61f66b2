/*
 * A handler registered for a job's completion, told the cause when the job is cancelled.
 */
package unnamed;

public abstract class CompletionNode {
    public abstract boolean isSingleUse();

    public abstract void onCancel(Throwable cause);
}
