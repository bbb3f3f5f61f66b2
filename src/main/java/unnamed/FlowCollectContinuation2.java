/*
 * Resume state for a suspended flow collection: invokeSuspend stores the delivered result and
 * re-enters collect on the same flow, passing itself along.
 */
package unnamed;

public final class FlowCollectContinuation2 extends ContinuationBase {
    public ChainedFlow savedFlow;
    public ValueCollector savedCollector;
    public CollectionScope savedScope;
    public int label;
    public Object result;
    public final ChainedFlow flow;

    public FlowCollectContinuation2(ChainedFlow flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the state number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
