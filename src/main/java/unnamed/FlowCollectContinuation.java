package unnamed;

public final class FlowCollectContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final ValueCollector flow;

    public FlowCollectContinuation(ValueCollector collector, ContinuationRef completion) {
        super(completion);
        this.flow = collector;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
