/*
 * Resumes a suspended flow collection: it stores the incoming result, sets the sign bit of label,
 * and calls emit again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ValueCollector flow;

    public FlowCollectContinuation(ValueCollector collector, CoroutineContinuation completion) {
        super(completion);
        this.flow = collector;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
