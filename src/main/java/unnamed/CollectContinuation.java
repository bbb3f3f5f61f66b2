/*
 * A coroutine continuation that, when resumed, records the resume value and re-enters collect on
 * its FlowSource with itself as the continuation, returning what collect returns.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowSource flow;

    public CollectContinuation(FlowSource flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the lower bits of label intact while marking it, so collect
        // receives this object with both result and the marked label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
