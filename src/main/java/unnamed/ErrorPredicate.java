/*
 * Decides by kind how a child's cancellation affects this job.
 */
package unnamed;

public final class ErrorPredicate extends ScopedJob {
    public final int kind;

    @Override
    public final boolean onChildCancelled(Throwable cause) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats a CancelledError as handled and returns true without cancelling,
                // and passes any other throwable to cancelWithCause. Other kinds always return
                // false.
                return cause instanceof CancelledError ? true : cancelWithCause(cause);
            default:
                return false;
        }
    }

    public ErrorPredicate(JobContext job, JobCallback callback, int kind) {
        super(callback, job);
        this.kind = kind;
    }
}
