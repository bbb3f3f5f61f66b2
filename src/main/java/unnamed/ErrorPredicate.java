/*
 * Decides by kind how a child's cancellation affects this job.
 */
package unnamed;

public final class ErrorPredicate extends ScopedJob {
    public final int kind;

    @Override
    public final boolean onChildCancelled(Throwable th) {
        switch (this.kind) {
            case 0:
                // Kind 0 treats a CancelledError as handled and returns true without cancelling,
                // and passes any other throwable to cancelWithCause. Other kinds always return
                // false.
                return th instanceof CancelledError ? true : cancelWithCause(th);
            default:
                return false;
        }
    }

    public ErrorPredicate(JobContext job, JobCallback callback, int i) {
        super(callback, job);
        this.kind = i;
    }
}
