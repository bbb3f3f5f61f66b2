package unnamed;

public final class FlowCollectContinuation2 extends ContinuationBase {
    public ChainedFlow L$0;
    public ValueCollector L$1;
    public CollectionScope L$2;
    public int label;
    public Object result;
    public final ChainedFlow this$0;

    public FlowCollectContinuation2(ChainedFlow flow, CoroutineContinuation completion) {
        super(completion);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object collect = this.this$0.collect((ValueCollector) null, this);
        return collect;
    }
}
