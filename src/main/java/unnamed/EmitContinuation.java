/*
 * Continuation for a suspended emit call. On resume it saves the result, sets its resumed marker,
 * and calls emit again on the same collector with itself as the continuation.
 */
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
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
