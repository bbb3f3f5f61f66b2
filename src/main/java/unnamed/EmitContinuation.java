package unnamed;

public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final ValueCollector flow;

    public EmitContinuation(ValueCollector flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.state |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
