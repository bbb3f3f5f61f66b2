/*
 * Resumes AsyncLoader.load. invokeSuspend stores the result, sets the sign bit of state and calls
 * owner.load with this continuation again.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;

    public int state;

    public long offset;

    public FrameState frame;

    public final AsyncLoader owner;

    public SuspendContinuation(AsyncLoader owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so state 2 becomes 0x80000002 and the
        // lower bits stay as they were.
        this.state |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
