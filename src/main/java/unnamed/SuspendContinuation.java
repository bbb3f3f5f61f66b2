package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;

    public int state;

    public long offset;

    public FrameState frame;

    public final AsyncLoader owner;

    public SuspendContinuation(AsyncLoader owner0, ContinuationBase completion) {
        super(completion);
        owner = owner0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
